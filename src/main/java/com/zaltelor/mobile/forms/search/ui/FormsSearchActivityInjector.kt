/*
 * Assigns each of the activity's three injected lateinit fields on a given instance. @JvmStatic
 * exposes the helpers as static methods to Java callers. All three must be set before onCreate
 * reaches resolveTheme and obtainViewModel, because reading an unassigned lateinit field throws.
 */
package com.zaltelor.mobile.forms.search.ui

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.resources9.search.presentation.viewmodel.FormSearchViewModelFactory

class FormsSearchActivityInjector {
    companion object {
        @JvmStatic
        fun injectDevAnalytics(instance: FormsSearchActivity, devAnalytics: CrashReporter) {
            instance.devAnalytics = devAnalytics
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: FormsSearchActivity,
            formsSearchViewModelFactory: FormSearchViewModelFactory
        ) {
            instance.formsSearchViewModelFactory = formsSearchViewModelFactory
        }

        @JvmStatic
        fun injectDashboardUseCase(
            instance: FormsSearchActivity,
            getDashboardUseCase: DashboardRepository
        ) {
            instance.getDashboardUseCase = getDashboardUseCase
        }
    }
}
