/*
 * Reports marketing opt-in screen views and failures through the analytics wrapper. The two open
 * methods record screen paths, while both failure methods share trackFailure, which sends one
 * event name and tells cases apart by the step property.
 */
package com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class MarketingOptInCallbacksImpl(private val segment: SegmentWrapper) :
    MarketingOptInCallbacks {
    private fun trackFailure(step: String, error: Throwable, extras: Map<String, String> = emptyMap()) {
        // Map plus lets extras override the base keys; for example, onUpdatePreferencesFailure(e,
        // true) adds optedIn as the string true. The canonical name is null for anonymous and
        // local classes, hence the fallback to the plain class name.
        segment.track(
            event = "tech_communication_preferences",
            properties = mapOf(
                "step" to step,
                "exception" to error.message,
                "exception_class" to (error::class.java.canonicalName ?: error::class.java.name)
            ).filterNullValues() + extras
        )
    }

    override fun openProductRecommendations() {
        segment.screen("/communication-preferences/marketing-opt-in/product-recommendations")
    }

    override fun openContact() {
        segment.screen("/communication-preferences/marketing-opt-in/contact")
    }

    override fun onGetConfigFailure(error: Throwable) {
        trackFailure("MarketingOptInGetConfigFailure", error)
    }

    override fun onUpdatePreferencesFailure(error: Throwable, optedIn: Boolean) {
        trackFailure("MarketingOptInUpdatePreferencesFailure", error, mapOf("optedIn" to optedIn.toString()))
    }
}
