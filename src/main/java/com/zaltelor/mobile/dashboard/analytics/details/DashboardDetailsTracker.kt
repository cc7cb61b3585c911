/*
 * Forwards dashboard details analytics data unchanged to the shared dashboard analytics, which
 * records it as a donut click event.
 */
package com.zaltelor.mobile.dashboard.analytics.details

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class DashboardDetailsTracker constructor(
    private val dashboardAnalytics: DashboardAnalytics
) : DisposableViewModel() {

    fun trackEvent(analyticsData: Map<String, String>) {
        dashboardAnalytics.trackDonutClicked(analyticsData)
    }
}
