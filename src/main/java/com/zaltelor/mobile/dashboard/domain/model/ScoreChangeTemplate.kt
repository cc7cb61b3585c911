package com.zaltelor.mobile.dashboard.domain.model

/**
 * The primary donut's score change slide.
 */
data class ScoreChangeTemplate(
    override val secondaryDonut: SecondaryDonut?,
    override val uiConfig: DonutData?,
    override val analytics: TemplateAnalyticsData?,
    val primaryLabel: String,
    val secondaryLabel: String,
    val ctaLabel: String,
    val scoreChange: String,
    val direction: ScoreChangeDirection?,
    val destination: String
) : DashboardSlide
