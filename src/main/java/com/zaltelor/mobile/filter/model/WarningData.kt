package com.zaltelor.mobile.filter.model

/**
 * A warning with a title and text.
 */
data class WarningData(
    val title: String,
    val description: String,
)
