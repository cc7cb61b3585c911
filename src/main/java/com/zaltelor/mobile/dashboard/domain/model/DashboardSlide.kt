package com.zaltelor.mobile.dashboard.domain.model

/**
 * One page of the primary donut carousel; DashboardConfigurationData keeps the slides in display
 * order.
 */
interface DashboardSlide {
    val secondaryDonut: SecondaryDonut?
    val uiConfig: DonutData?
    val analytics: TemplateAnalyticsData?
}
