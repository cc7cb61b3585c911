/*
 * Turns each FirstTimeExperienceAnalytics call into a segment.track event through three private
 * helpers. Card CTA clicks share one event name and differ by the cta value. Drawer opens and
 * closes share another and differ by status. Every failure goes to tech_first_time_experience with
 * a step label, and only trackDrawerViewed calls segment.track directly, with no properties.
 */
package com.zaltelor.mobile.firsttimeexperience.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

/**
 * Implementation of [FirstTimeExperienceAnalytics] that sends events to Segment.
 */
class SegmentFirstTimeExperienceAnalytics(
    private val segment: SegmentWrapper
) : FirstTimeExperienceAnalytics {

    /**
     * Maps the Boolean to action_status, where true gives completed and false gives to_do. For
     * example, trackDismissClicked("a", false) sends cta=dismiss, action_card=a,
     * action_status=to_do.
     */
    private fun trackCtaClicked(type: String, actionCardId: String, isCompleted: Boolean) {
        segment.track(
            "fe_dashboard_first_time_experience_card_cta_clicked",
            mapOf(
                "cta" to type,
                "action_card" to actionCardId,
                "action_status" to if (isCompleted) "completed" else "to_do"
            )
        )
    }

    private fun trackDrawerCtaClicked(status: String) {
        segment.track(
            "fe_dashboard_first_time_experience_card_cta_drawer_clicked",
            mapOf("status" to status)
        )
    }

    private fun trackTechnicalFailure(
        step: String,
        exception: Throwable,
        extraParams: Map<String, String> = emptyMap()
    ) {
        // exception.message may be null, which is why the base map goes through filterNullValues
        // before sending. canonicalName is null for anonymous and local classes, hence the
        // fallback to name.
        val baseParams = mapOf(
            "step" to step,
            "exception" to exception.message,
            "exception_class" to (exception.javaClass.canonicalName ?: exception.javaClass.name)
        )

        // extraParams is appended with +, so a key it shares with the base map, such as step,
        // takes the extra value.
        segment.track(
            "tech_first_time_experience",
            baseParams.filterNullValues() + extraParams
        )
    }

    override fun trackDrawerViewed() {
        segment.track("fe_dashboard_drawer_viewed")
    }

    override fun trackDrawerOpened() {
        trackDrawerCtaClicked("opened")
    }

    override fun trackSetAsDismissedFailure(actionCardId: String, error: Throwable) {
        trackTechnicalFailure(
            "SetAsDismissedFailure",
            error,
            mapOf("action_card" to actionCardId)
        )
    }

    override fun trackInitialLoadFailure(error: Throwable) {
        trackTechnicalFailure("InitialLoadFailure", error)
    }

    override fun trackPrimaryCtaClicked(actionCardId: String, completed: Boolean) {
        trackCtaClicked("primary_cta", actionCardId, completed)
    }

    override fun trackSetAsSeenFailure(actionCardId: String, error: Throwable) {
        trackTechnicalFailure(
            "SetAsSeenFailure",
            error,
            mapOf("action_card" to actionCardId)
        )
    }

    override fun trackDismissClicked(actionCardId: String, completed: Boolean) {
        trackCtaClicked("dismiss", actionCardId, completed)
    }

    override fun trackDrawerClosed() {
        trackDrawerCtaClicked("closed")
    }
}
