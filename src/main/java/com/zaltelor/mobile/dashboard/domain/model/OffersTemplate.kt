package com.zaltelor.mobile.dashboard.domain.model

/**
 * The primary donut's offers slide.
 */
data class OffersTemplate(
    override val secondaryDonut: SecondaryDonut?,
    override val uiConfig: DonutData?,
    override val analytics: TemplateAnalyticsData?,
    val primaryLabel: String,
    val image: String,
    val ctaLabel: String,
    val destination: String
) : DashboardSlide
