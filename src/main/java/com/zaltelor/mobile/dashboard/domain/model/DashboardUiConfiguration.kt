package com.zaltelor.mobile.dashboard.domain.model

/**
 * Dashboard display switches: automatic carousel advance and the visibility of the secondary and
 * tertiary donuts.
 */
data class DashboardUiConfiguration(
    val autoAdvanceEnabled: Boolean? = null,
    val secondaryDonutVisible: Boolean? = null,
    val tertiaryDonutVisible: Boolean? = null
)
