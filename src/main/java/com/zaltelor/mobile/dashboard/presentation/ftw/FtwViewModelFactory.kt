/*
 * Creates a new FtwViewModel for each request from the ViewModel provider and passes the same
 * analytics and mapper objects into every instance.
 */
package com.zaltelor.mobile.dashboard.presentation.ftw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class FtwViewModelFactory(private val dashboardAnalytics: DashboardAnalytics, private val ftwViewModelMapper: FtwStepMapper) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel or DisposableViewModel
        // also yields an FtwViewModel; any other class throws.
        if (modelClass.isAssignableFrom(FtwViewModel::class.java)) {
            return FtwViewModel(dashboardAnalytics, ftwViewModelMapper) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
