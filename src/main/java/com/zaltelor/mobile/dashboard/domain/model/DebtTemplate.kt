package com.zaltelor.mobile.dashboard.domain.model

/**
 * The primary donut's debt slide.
 */
data class DebtTemplate(
    override val secondaryDonut: SecondaryDonut?,
    override val uiConfig: DonutData?,
    override val analytics: TemplateAnalyticsData?,
    val primaryLabel: String,
    val secondaryLabel: String?,
    val tertiaryLabel: String,
    val debt: String,
    val direction: DebtDirection?,
    val ctaLabel: String?,
    val destination: String?
) : DashboardSlide
