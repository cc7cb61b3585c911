/*
 * A top-level Gson model of the dashboard: slide pages in list order, an optional tertiary donut,
 * UI configuration and analytics, each mapped to its own DTO.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class DashboardConfigurationDto(
    @SerializedName("slides")
    val slides: List<TemplatedPageDto>,
    @SerializedName("tertiaryDonut")
    val tertiaryDonut: TertiaryDonutDto?,
    @SerializedName("dashboardUIConfig")
    val uiConfiguration: DashboardUiConfigurationDto,
    @SerializedName("analytics")
    val analytics: DashboardAnalyticsDto
)
