/*
 * Reports transfer-screen outcomes to Segment. Both public methods build a per-vertical event name
 * and pass it to the shared private helper, which sends the offer id and elapsed time as string
 * properties.
 */
package com.zaltelor.mobile.transfer.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class TransferAnalytics(
    private val segment: SegmentWrapper,
) {
    /**
     * Every event carries the same two properties, and time_elapsed is sent as text, so 12 becomes
     * "12".
     */
    private fun trackEvent(
        event: String,
        uuid: String,
        timeElapsed: Int,
    ) {
        segment.track(
            event = event,
            properties = mapOf(
                "offer_id" to uuid,
                "time_elapsed" to timeElapsed.toString()
            )
        )
    }

    /**
     * For vertical "auto" this sends the event "fe_auto_transfer_screen_advanced".
     */
    fun trackAdvanced(
        vertical: String,
        offerId: String,
        timeElapsed: Int,
    ) {
        trackEvent(
            event = "fe_${vertical}_transfer_screen_advanced",
            uuid = offerId,
            timeElapsed = timeElapsed,
        )
    }

    /**
     * Same shape as trackAdvanced; only the event suffix differs.
     */
    fun trackCancelled(
        vertical: String,
        offerId: String,
        timeElapsed: Int,
    ) {
        trackEvent(
            event = "fe_${vertical}_transfer_screen_cancelled",
            uuid = offerId,
            timeElapsed = timeElapsed,
        )
    }
}
