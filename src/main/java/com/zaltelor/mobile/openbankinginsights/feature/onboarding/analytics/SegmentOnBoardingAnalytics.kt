/*
 * Sends onboarding tracking calls to the SegmentWrapper as named events. Only slide views carry a
 * property, the slide name.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

internal class SegmentOnBoardingAnalytics(private val segment: SegmentWrapper) : OnBoardingAnalytics {

    override fun trackSlideViewed(slideName: String) {
        // The map holds a single entry keyed slide_name, for example slide_name to dti for the
        // second slide.
        val eventMap = mapOf(EventParams.SLIDE_NAME to slideName)
        segment.track(EventNames.OB_REAUTH_SLIDE_VIEWED, eventMap)
    }

    override fun trackReauthCtaClicked() {
        segment.track(EventNames.OB_REAUTH_CTA_CLICKED)
    }

    private object EventNames {
        const val OB_REAUTH_CTA_CLICKED = "fe_ob_onboarding_reauth_cta_clicked"
        const val OB_REAUTH_SLIDE_VIEWED = "fe_ob_onboarding_reauth_slide_viewed"
    }

    private object EventParams {
        const val SLIDE_NAME = "slide_name"
    }
}
