/*
 * Offers static methods that each forward one dependency to the matching setter on a
 * WebViewFragment. They do no checks and do not depend on each other, so they can run in any
 * order.
 */
package com.zaltelor.mobile.webview.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import com.zaltelor.mobile.webapp.presenter.WebAppPresenter
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker

/** Member injection of the dependencies of [WebViewFragment]. */
class WebViewFragmentInjector {

    companion object {

        @JvmStatic
        fun injectAnalytics(instance: WebViewFragment, analytics: WebViewEventTracker) {
            instance.setAnalytics(analytics)
        }

        @JvmStatic
        fun injectFactory(
            instance: WebViewFragment,
            factory: ViewModelFactory<WebAppPresenter>
        ) {
            instance.setFactory(factory)
        }

        @JvmStatic
        fun injectFluxMonitor(instance: WebViewFragment, fluxMonitor: FluxMonitorViewModel) {
            instance.setFluxMonitor(fluxMonitor)
        }

        @JvmStatic
        fun injectIntentUtils(instance: WebViewFragment, intentUtils: IntentFactory) {
            instance.setIntentUtils(intentUtils)
        }

        @JvmStatic
        fun injectScreenNavigator(instance: WebViewFragment, screenNavigator: Navigator) {
            instance.setScreenNavigator(screenNavigator)
        }

        /**
         * The NetworkState dependency goes to setSettingService; the names differ, so trace it by
         * type.
         */
        @JvmStatic
        fun injectSettingService(instance: WebViewFragment, settingService: NetworkState) {
            instance.setSettingService(settingService)
        }
    }
}
