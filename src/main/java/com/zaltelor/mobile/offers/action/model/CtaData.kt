/*
 * A plain value holder for a call-to-action's type, title and target URL, all non-null strings.
 */
package com.zaltelor.mobile.offers.action.model

data class CtaData(
    val ctaType: String,
    val title: String,
    val url: String
)
