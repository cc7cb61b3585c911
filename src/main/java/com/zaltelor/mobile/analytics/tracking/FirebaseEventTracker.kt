/*
 * Logs events to Firebase Analytics after mirroring them to the AnalyticsService.
 */
package com.zaltelor.mobile.analytics.tracking

import android.content.Context
import com.zaltelor.mobile.core.binding.toBundle
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(
    context: Context,
    private val flipperBridge: AnalyticsService
) :
    EventTracker {
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(eventName: String, payload: Map<String, Any>?) {
        flipperBridge.sendAnalyticsEvent("Firebase", "Track", eventName, payload)
        // Strips all whitespace from the name, so "Add To Cart" becomes "AddToCart". The mirror
        // still gets the unstripped name.
        analytics.logEvent(eventName.replace("\\s".toRegex(), ""), payload?.toBundle())
    }
}
