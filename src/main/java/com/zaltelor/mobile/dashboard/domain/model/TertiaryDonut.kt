package com.zaltelor.mobile.dashboard.domain.model

/**
 * Text and deep-link destination of the tertiary donut.
 */
data class TertiaryDonut(
    val text: String? = null,
    val destination: String? = null
)
