/*
 * Carries the item, position and title passed to NavigationListener.onNavigate.
 */
package com.zaltelor.mobile.analytics

data class NavigationAnalyticsData(
    val item: String,
    val position: Int,
    val title: String,
)
