package com.zaltelor.mobile.dashboard.domain.model

/**
 * How a slide's donut is drawn: its progress and colour, and the optional change arc over it.
 */
data class DonutData(
    val progress: Float,
    val progressColor: String,
    val changeProgress: Float?,
    val changeProgressColor: String?
)
