package com.zaltelor.mobile.dashboard.domain.model

/**
 * The secondary donut shown with a slide: its label and the deep link it opens.
 */
data class SecondaryDonut(
    val primaryLabel: String,
    val destination: String
)
