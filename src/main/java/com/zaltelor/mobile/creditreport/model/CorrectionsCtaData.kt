/*
 * Pairs a call-to-action title with a destination string; either may be absent.
 */
package com.zaltelor.mobile.creditreport.model

data class CorrectionsCtaData(
    val title: String? = null,
    val destination: String? = null,
)
