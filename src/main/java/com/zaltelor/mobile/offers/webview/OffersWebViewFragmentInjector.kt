/*
 * Provides static setters that each assign one dependency to the matching lateinit field of an
 * OffersWebViewFragment. The setters only write fields, and any field left unset throws
 * UninitializedPropertyAccessException the first time the fragment reads it.
 */
package com.zaltelor.mobile.offers.webview

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.document.WebOffersAnalytics
import com.zaltelor.mobile.offers.webview.analytics.tracker.WebOffersTrackerImpl

class OffersWebViewFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: OffersWebViewFragment, factory: ViewModelFactory<WebOffersTrackerImpl>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectHeadersHandler(instance: OffersWebViewFragment, headersHandler: WebOffersHeaders) {
            instance.headersHandler = headersHandler
        }

        @JvmStatic
        fun injectIntentUtils(instance: OffersWebViewFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectAnalytics(instance: OffersWebViewFragment, webOffersAnalytics: WebOffersAnalytics) {
            instance.webOffersAnalytics = webOffersAnalytics
        }
    }
}
