/*
 * Implements FirstCreditCardAnalytics by forwarding each event to the injected SegmentWrapper: one
 * screen call for the view, and one track call carrying fixed call-to-action properties.
 */
package com.zaltelor.mobile.firstcreditcard.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class SegmentFirstCreditCardAnalytics(private val segment: SegmentWrapper): FirstCreditCardAnalytics {

    override fun navigateToFirstCreditCard() {
        segment.screen("/action/first-credit-card")
    }

    override fun trackActionStarted() {
        // Every property value is a constant, so each call sends an identical map.
        segment.track(
            "fe_action_started",
            mapOf(
                "cta_title" to "See my credit cards",
                "cta_destination" to "https://app.example/offers/cards",
                "action_title" to "first-credit-card"
            )
        )

    }

}
