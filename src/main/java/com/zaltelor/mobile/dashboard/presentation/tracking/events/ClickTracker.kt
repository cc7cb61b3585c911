/*
 * A view model that passes its map of analytics data unchanged to the analytics object's
 * trackDonutClicked call and keeps no other state.
 */
package com.zaltelor.mobile.dashboard.presentation.tracking.events

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class ClickTracker(private val dashboardAnalytics: DashboardAnalytics) : DisposableViewModel() {
    fun trackEvent(analyticsData: Map<String, String>) {
        dashboardAnalytics.trackDonutClicked(analyticsData)
    }
}
