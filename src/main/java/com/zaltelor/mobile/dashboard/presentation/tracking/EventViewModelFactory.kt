/*
 * Builds the five event tracker view models for the ViewModel provider. Each request gets a new
 * instance wired to the same analytics object, and a class outside these five throws
 * IllegalArgumentException.
 */
package com.zaltelor.mobile.dashboard.presentation.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ClickTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ErrorTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ExitTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ImpressionTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ViewTracker

class EventViewModelFactory(private val dashboardAnalytics: DashboardAnalytics) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom, and isAssignableFrom also matches supertypes. A
        // request for DisposableViewModel or ViewModel therefore hits the first branch and returns
        // an ExitTracker, so reordering the branches changes which tracker such a request gets.
        val viewModel: DisposableViewModel = when {
            modelClass.isAssignableFrom(ExitTracker::class.java) -> ExitTracker(
                dashboardAnalytics
            )
            modelClass.isAssignableFrom(ImpressionTracker::class.java) -> ImpressionTracker(
                dashboardAnalytics
            )
            modelClass.isAssignableFrom(ViewTracker::class.java) -> ViewTracker(
                dashboardAnalytics
            )
            modelClass.isAssignableFrom(ErrorTracker::class.java) -> ErrorTracker(
                dashboardAnalytics
            )
            modelClass.isAssignableFrom(ClickTracker::class.java) -> ClickTracker(
                dashboardAnalytics
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

        // The cast is unchecked because T is erased at runtime. It holds because a branch is taken
        // only when the requested class is the built tracker's class or one of its supertypes.
        return viewModel as T
    }
}
