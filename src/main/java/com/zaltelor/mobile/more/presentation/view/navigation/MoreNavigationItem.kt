package com.zaltelor.mobile.more.presentation.view.navigation

import android.os.Bundle
import com.zaltelor.mobile.analytics.NavigationAnalyticsData

/**
 * One entry in the More list; iconUrl and graphArgs default to null, while title, icon and
 * analytics data are always required.
 */
data class MoreNavigationItem(
    val navigationGraphId: Int,
    val title: String,
    val icon: Int,
    val iconUrl: String? = null,
    val graphArgs: Bundle? = null,
    val analyticsData: NavigationAnalyticsData
)
