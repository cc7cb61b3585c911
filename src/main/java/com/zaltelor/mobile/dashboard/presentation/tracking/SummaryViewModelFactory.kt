/*
 * Supplies a new DashboardSummaryTracker, built with the factory's analytics object, each time the
 * ViewModel provider asks for that class.
 */
package com.zaltelor.mobile.dashboard.presentation.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.analytics.summary.DashboardSummaryTracker

class SummaryViewModelFactory(private val dashboardAnalytics: DashboardAnalytics) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Matches DashboardSummaryTracker or any supertype of it; every other class falls through
        // to the IllegalArgumentException.
        if (modelClass.isAssignableFrom(DashboardSummaryTracker::class.java)) {
            return DashboardSummaryTracker(
                dashboardAnalytics
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
