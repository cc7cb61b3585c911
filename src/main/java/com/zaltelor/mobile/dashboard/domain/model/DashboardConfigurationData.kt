package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain container for all dashboard configuration data.
 */
data class DashboardConfigurationData(
    val slides: List<DashboardSlide>? = null,
    val tertiaryDonut: TertiaryDonut? = null,
    val uiConfiguration: DashboardUiConfiguration? = null,
    val analytics: DashboardAnalyticsData? = null
)
