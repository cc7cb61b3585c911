package com.zaltelor.mobile.dashboard.domain.model

/**
 * What the dashboard shows for the signed-in user, worked out by DashboardConfigurationProvider
 * from the profile and the first-time experience flag.
 */
data class DashboardConfiguration(
    val showCoachingSummary: Boolean = false,
    val showBuildOffers: Boolean = true,
    val showFirstTimeExperience: Boolean = false,
    val helpViewVisible: Boolean = true,
    val autoAdvanceDisabled: Boolean = false
)
