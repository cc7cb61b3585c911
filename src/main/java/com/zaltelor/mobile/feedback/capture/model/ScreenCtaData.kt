/*
 * Pairs a button label with a destination id that may be null.
 */
package com.zaltelor.mobile.feedback.capture.model

data class ScreenCtaData(
    val label: String,
    val destinationId: String?
)
