/*
 * Reports banner activity to Segment through SegmentWrapper. A banner click, view or dismissal
 * goes out as its own named event that carries the banner's fields, with the source fixed to
 * "dashboard". A view or a dismissal also sends a second event under the shared name
 * "tech_universal_notifier", with a "step" key. Destination-opening steps and banner-load failures
 * use only that shared event. Errors add the exception message and class to it.
 */
package com.zaltelor.mobile.universalnotifier.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues
import com.zaltelor.mobile.universalnotifier.model.BannerData
import com.zaltelor.mobile.universalnotifier.model.DestinationType
import java.util.Locale

class SegmentUniversalNotifierAnalytics(private val segment: SegmentWrapper) : UniversalNotifierAnalytics {
    /**
     * Turns the pairs into a map and drops entries whose value is null, so a null message or
     * destination leaves its key out instead of sending null. If a key appears twice, toMap keeps
     * the last value.
     */
    private fun sendEvent(vararg event: Pair<String, String?>) {
        segment.track("tech_universal_notifier", event.toMap().filterNullValues())
    }

    private fun sendBannerEvent(event: String, banner: BannerData, source: String) {
        // Unlike sendEvent, this map is passed to track without filtering out null values.
        segment.track(
            event,
            mapOf(
                "banner_id" to banner.id,
                "variation" to banner.variantId,
                "cta_text" to banner.ctaTextAnalytics,
                "destination" to banner.destination,
                "destination_type" to banner.destinationType.name.lowercase(Locale.getDefault()),
                "source" to source
            )
        )
    }

    private fun sendErrorEvent(step: String, error: Throwable, vararg extra: Pair<String, String?>) {
        sendEvent(
            "step" to step,
            "exception" to error.message,
            "exception_class" to error::class.java.run { canonicalName ?: name },
            *extra
        )
    }

    override fun trackBannerClicked(banner: BannerData) {
        sendBannerEvent("fe_banner_clicked", banner, "dashboard")
    }

    override fun trackOpenBannerDestinationStart(destination: String, destinationType: DestinationType) {
        sendEvent(
            "step" to "OpenBannerDestinationStart",
            "destination" to destination,
            "destinationType" to destinationType.name
        )
    }

    override fun trackOpenBannerDestinationIgnored(destination: String, destinationType: DestinationType) {
        sendEvent(
            "step" to "OpenBannerDestinationIgnored",
            "destination" to destination,
            "destinationType" to destinationType.name
        )
    }

    override fun trackOpenBannerDestinationFailed(destination: String, destinationType: DestinationType, error: Throwable) {
        sendErrorEvent(
            "OpenBannerDestinationFailure",
            error,
            "destination" to destination,
            "destinationType" to destinationType.name
        )
    }

    override fun trackBannerDismissed(banner: BannerData) {
        // Each dismissal sends two events: the banner event first, then the tech step keyed by the
        // banner id.
        sendBannerEvent("fe_banner_dismissed", banner, "dashboard")
        sendEvent("step" to "BannerDismissed", "id" to banner.id)
    }

    override fun trackBannerViewed(banner: BannerData) {
        sendBannerEvent("fe_banner_viewed", banner, "dashboard")
        sendEvent("step" to "BannerDisplayed", "id" to banner.id)
    }

    /**
     * Sends no banner or destination fields, only the step name and the exception details.
     */
    override fun trackGetBannerFailed(error: Throwable) {
        sendErrorEvent("GetBannerFailure", error)
    }
}
