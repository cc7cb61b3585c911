/*
 * Hands dependencies to an already created DashboardFragment by writing each one straight into a
 * field, with one static setter per field. @JvmStatic makes each companion function a static
 * method on the injector class, so Java callers can reach it without going through the companion.
 * Each setter only assigns: it does no checks and keeps no state of its own.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.donut.DashboardViewModel
import com.zaltelor.mobile.dashboard.presentation.tracking.EventViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.HistoryViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.SummaryViewModelFactory

class DashboardFragmentInjector {

    companion object {

        @JvmStatic
        fun setDashboardAnalytics(instance: DashboardFragment, dashboardAnalytics: DashboardAnalytics) {
            instance.dashboardAnalytics = dashboardAnalytics
        }

        /**
         * The primary donut factory is typed EventViewModelFactory, the same type
         * DashboardViewFactory uses to obtain a tracker view model for each primary page.
         */
        @JvmStatic
        fun setDonutPageViewModelFactory(instance: DashboardFragment, donutPageViewModelFactory: EventViewModelFactory) {
            instance.donutPageViewModelFactory = donutPageViewModelFactory
        }

        @JvmStatic
        fun setMarkdown(instance: DashboardFragment, markdown: MarkdownParser) {
            instance.markdown = markdown
        }

        @JvmStatic
        fun setScreenNavigator(instance: DashboardFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun setSecondaryDonutPageViewModelFactory(instance: DashboardFragment, secondaryDonutPageViewModelFactory: SummaryViewModelFactory) {
            instance.secondaryDonutPageViewModelFactory = secondaryDonutPageViewModelFactory
        }

        @JvmStatic
        fun setTertiaryDonutPageViewModelFactory(instance: DashboardFragment, tertiaryDonutPageViewModelFactory: HistoryViewModelFactory) {
            instance.tertiaryDonutPageViewModelFactory = tertiaryDonutPageViewModelFactory
        }

        /**
         * Unlike the three donut page factories, this factory is generic and typed to
         * DashboardViewModel.
         */
        @JvmStatic
        fun setViewModelFactory(instance: DashboardFragment, viewModelFactory: ViewModelFactory<DashboardViewModel>) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
