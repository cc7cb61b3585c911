/*
 * Static entry points that each hand one dependency to a TimelineFragment by calling that
 * fragment's matching setter. @JvmStatic lets Java code call them directly on
 * TimelineFragmentInjector without going through the Injector companion instance.
 */
package com.zaltelor.mobile.timeline.presentation

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.timeline.presentation.viewmodel.TimelineViewModel
import com.zaltelor.mobile.resources11.TimelineAnalytics
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import kotlin.jvm.JvmStatic

class TimelineFragmentInjector {

    /**
     * Holds no state; each function only forwards its argument, so the calls are independent of
     * one another and may be made in any order.
     */
    companion object Injector {
        @JvmStatic
        fun injectViewModelFactory(fragment: TimelineFragment, viewModelFactory: ViewModelFactory<TimelineViewModel>) {
            fragment.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectSettingService(fragment: TimelineFragment, settingService: NetworkState) {
            fragment.setSettingService(settingService)
        }

        @JvmStatic
        fun injectTimelineAnalytics(fragment: TimelineFragment, timelineAnalytics: TimelineAnalytics) {
            fragment.setTimelineAnalytics(timelineAnalytics)
        }

        @JvmStatic
        fun injectFluxMonitor(fragment: TimelineFragment, fluxMonitor: FluxMonitorViewModel) {
            fragment.setFluxMonitor(fluxMonitor)
        }

        @JvmStatic
        fun injectIntentUtils(fragment: TimelineFragment, intentUtils: IntentFactory) {
            fragment.setIntentUtils(intentUtils)
        }
    }
}
