/*
 * Sends next-best-action analytics through the injected SegmentWrapper: a track event for each CTA
 * click and a screen view for the improve-eligibility screen. The two methods share no state and
 * can be called in any order.
 */
package com.zaltelor.mobile.nextbestaction.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class NextBestActionAnalytics(private val segment: SegmentWrapper) {

    /**
     * Takes zero-based indices, so sectionIndex 0 and positionIndex 2 are sent as the strings "1"
     * and "3".
     */
    fun trackCtaClick(
        verticalId: String,
        destinationUrl: String,
        componentType: String,
        ctaCopy: String,
        sectionIndex: Int,
        positionIndex: Int
    ) {
        segment.track(
            "fe_offers_ineligible_offer_cta_clicked",
            mapOf(
                "vertical" to verticalId,
                "source" to "next_best_action",
                "destination_url" to destinationUrl,
                "cta" to componentType,
                "cta_copy" to ctaCopy,
                // Section and position are reported one-based
                "next_best_action_section" to (sectionIndex + 1).toString(),
                "next_best_action_position" to (positionIndex + 1).toString()
            )
        )
    }

    fun openImproveEligibility(verticalId: String) {
        // The vertical id is placed into the path, so "x" gives
        // offers/x/ineligible-results/improve-eligibility.
        val screenName = "offers/%s/ineligible-results/improve-eligibility".format(verticalId)
        segment.screen(screenName)
    }
}
