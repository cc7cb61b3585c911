/*
 * Supplies a new DashboardDetailsTracker, built with the factory's analytics object, each time the
 * ViewModel provider asks for that class.
 */
package com.zaltelor.mobile.dashboard.presentation.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.analytics.details.DashboardDetailsTracker

class HistoryViewModelFactory(private val dashboardAnalytics: DashboardAnalytics) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Matches DashboardDetailsTracker or any supertype of it; every other class falls through
        // to the IllegalArgumentException.
        if (modelClass.isAssignableFrom(DashboardDetailsTracker::class.java)) {
            return DashboardDetailsTracker(
                dashboardAnalytics
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
