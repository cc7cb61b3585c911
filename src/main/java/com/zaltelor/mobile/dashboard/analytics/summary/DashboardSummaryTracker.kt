/*
 * Passes summary analytics data straight to the dashboard analytics donut-click call, the same
 * call the details tracker makes.
 */
package com.zaltelor.mobile.dashboard.analytics.summary

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class DashboardSummaryTracker constructor(
    private val dashboardAnalytics: DashboardAnalytics
) : DisposableViewModel() {

    fun trackEvent(analyticsData: Map<String, String>) {
        dashboardAnalytics.trackDonutClicked(analyticsData)
    }
}
