package com.zaltelor.mobile.dashboard.domain.model

/**
 * The primary donut's slide counting down to the next report.
 */
data class NextReportTemplate(
    override val secondaryDonut: SecondaryDonut?,
    override val uiConfig: DonutData?,
    override val analytics: TemplateAnalyticsData?,
    val primaryLabel: String,
    val secondaryLabel: String,
    val countdown: String
) : DashboardSlide
