/*
 * Sends offers-onboarding interaction events through SegmentWrapper, each with a map of string
 * properties. Every method takes a zero-based slide index from the caller and reports it as a
 * one-based string. Both close paths share one event name and are told apart by the
 * onboarding_closed property. Only the CTA variant adds the button copy.
 */
package com.zaltelor.mobile.offers.onboarding.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class OffersOnboardingAnalytics(private val segment: SegmentWrapper) {

    companion object {
        // Events
        private const val EVENT_OFFERS_ONBOARDING_CLOSE_CLICKED = "fe_offers_onboarding_close_clicked"
        private const val EVENT_OFFERS_ONBOARDING_BACK_CLICKED = "fe_offers_onboarding_back_clicked"
        private const val EVENT_OFFERS_ONBOARDING_NEXT_CLICKED = "fe_offers_onboarding_next_clicked"
        private const val EVENT_OFFERS_ONBOARDING_SLIDE_VIEWED = "fe_offers_onboarding_slide_viewed"

        // Properties
        private const val PROP_SLIDE_NUMBER = "slide_number"
        private const val PROP_ONBOARDING_CLOSED = "onboarding_closed"
        private const val PROP_CTA_COPY = "cta_copy"

        // Property Values
        private const val VALUE_ONBOARDING_CLOSED_CTA = "cta_clicked"
        private const val VALUE_ONBOARDING_CLOSED_DISMISS = "dismiss_clicked"
    }

    fun trackSlideViewed(slideIndex: Int) {
        // The index shifts to one-based before sending, so slideIndex 0 is reported as "1" and 2
        // as "3". There is no range check, so -1 would be sent as "0".
        val trackProperties = mapOf(
            PROP_SLIDE_NUMBER to (slideIndex + 1).toString()
        )

        segment.track(EVENT_OFFERS_ONBOARDING_SLIDE_VIEWED, trackProperties)
    }

    fun trackNextClicked(slideIndex: Int) {
        val trackProperties = mapOf(
            PROP_SLIDE_NUMBER to (slideIndex + 1).toString()
        )

        segment.track(EVENT_OFFERS_ONBOARDING_NEXT_CLICKED, trackProperties)
    }

    fun trackBackClicked(slideIndex: Int) {
        val trackProperties = mapOf(
            PROP_SLIDE_NUMBER to (slideIndex + 1).toString()
        )

        segment.track(EVENT_OFFERS_ONBOARDING_BACK_CLICKED, trackProperties)
    }

    fun trackCloseDismissed(slideIndex: Int) {
        // Uses the same close event as trackCloseCtaClicked, but onboarding_closed is
        // "dismiss_clicked" and there is no cta_copy property.
        val trackProperties = mapOf(
            PROP_SLIDE_NUMBER to (slideIndex + 1).toString(),
            PROP_ONBOARDING_CLOSED to VALUE_ONBOARDING_CLOSED_DISMISS
        )

        segment.track(EVENT_OFFERS_ONBOARDING_CLOSE_CLICKED, trackProperties)
    }

    fun trackCloseCtaClicked(slideIndex: Int, ctaCopy: String) {
        // onboarding_closed is "cta_clicked" here, and cta_copy carries the pressed button's text
        // exactly as the caller passes it.
        val trackProperties = mapOf(
            PROP_SLIDE_NUMBER to (slideIndex + 1).toString(),
            PROP_ONBOARDING_CLOSED to VALUE_ONBOARDING_CLOSED_CTA,
            PROP_CTA_COPY to ctaCopy
        )

        segment.track(EVENT_OFFERS_ONBOARDING_CLOSE_CLICKED, trackProperties)
    }
}
