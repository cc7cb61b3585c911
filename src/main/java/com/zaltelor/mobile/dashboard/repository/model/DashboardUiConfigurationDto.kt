/*
 * Carries three display flags for the dashboard, each bound by Gson to the JSON key of the same
 * name.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class DashboardUiConfigurationDto(
    @SerializedName("autoslide") val autoslide: Boolean,
    @SerializedName("isSecondaryDonutVisible") val isSecondaryDonutVisible: Boolean,
    @SerializedName("isTertiaryDonutVisible") val isTertiaryDonutVisible: Boolean
)
