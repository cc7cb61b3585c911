/*
 * Sends intent-capture analytics through the segment wrapper. Opening the goals screen records a
 * screen view, and a skipped question records a tracked event tagged with that same screen path.
 * Both failure callbacks go through one private method, so their events differ only in the step
 * label.
 */
package com.zaltelor.mobile.intentcapture.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class IntentCaptureAnalytics(
    private val segment: SegmentWrapper
) : IntentCaptureEvents {

    override fun openUserGoals() {
        segment.screen("/my-account/user-goals")
    }

    override fun onQuestionSkipped() {
        segment.track(
            "fe_insights_question_skipped",
            mapOf("screen" to "/my-account/user-goals")
        )
    }

    override fun onSubmitFailure(error: Throwable) {
        reportFailure("SubmitIntentFailure", error)
    }

    override fun onConfigFailure(error: Throwable) {
        reportFailure("GetConfigFailure", error)
    }

    private fun reportFailure(step: String, error: Throwable) {
        segment.track(
            event = "tech_user_intent_capture",
            properties = mapOf(
                "step" to step,
                "exception" to error.message,
                "exception_class" to (error.javaClass.canonicalName ?: error.javaClass.name)
            ).filterNullValues()
        )
    }
}
