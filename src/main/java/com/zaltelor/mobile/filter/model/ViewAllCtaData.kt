package com.zaltelor.mobile.filter.model

/**
 * Contains the labels and url of the "view all" call to action (CTA).
 */
data class ViewAllCtaData(
    val label: String,
    val labelWithCount: String,
    val url: String,
)
