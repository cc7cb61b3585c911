/*
 * Models a dashboard entry of the bottom bar with an optional score and maximum score.
 */
package com.zaltelor.mobile.design.bottomnavigation.model

import androidx.core.os.bundleOf
import com.zaltelor.mobile.analytics.NavigationAnalyticsData

/**
 * Analytics gets a one-based position, so position 0 is reported as 1, and the arguments bundle
 * holds only navigationItemId.
 */
data class NavigationDashboardItem(
    override val position: Int,
    override val navigationId: Int,
    override val menuItemId: String,
    val title: String,
    val hasBadge: Boolean,
    val score: Int?,
    val maxScore: Int?
) : NavigationItem(
    destination = NavigationAnalyticsData(menuItemId, position + 1, title),
    localArguments = bundleOf("navigationItemId" to menuItemId)
)
