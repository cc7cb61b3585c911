/*
 * Groups the view data of three donuts with three boolean flags into one value.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Being a data class, equality compares all six properties.
 */
data class DashboardViewData(
    val primaryDonutViewData: PrimaryDonutViewData,
    val secondaryDonutViewData: SecondaryDonutViewData,
    val tertiaryDonutViewData: TertiaryDonutViewData,
    val helpViewVisible: Boolean,
    val notificationOnAccount: Boolean,
    val firstTimeExperienceVisible: Boolean,
)
