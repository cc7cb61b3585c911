package com.zaltelor.mobile.dashboard.domain.model

/**
 * The primary donut's score slide.
 */
data class ScoreTemplate(
    override val secondaryDonut: SecondaryDonut?,
    override val uiConfig: DonutData?,
    override val analytics: TemplateAnalyticsData?,
    val primaryLabel: String,
    val secondaryLabel: String,
    val tertiaryLabel: String,
    val score: String,
    val scoreBandColor: String,
    val destination: String?
) : DashboardSlide
