/*
 * Screen paths reported to Segment as dashboard screen views.
 */
package com.zaltelor.mobile.dashboard.analytics

enum class DashboardScreen(
    val path: String
) {
    DASHBOARD("/open-banking-dashboard/dashboard")
}
