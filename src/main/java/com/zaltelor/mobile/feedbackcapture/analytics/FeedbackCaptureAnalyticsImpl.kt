/*
 * Reports an unmatched form id as a custom error through the crash reporter, under a fixed title.
 */
package com.zaltelor.mobile.feedbackcapture.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

class FeedbackCaptureAnalyticsImpl(
    segmentWrapper: SegmentWrapper,
    private val devAnalytics: CrashReporter
) : FeedbackCaptureAnalytics {

    override fun trackUnmatchedFormId(formId: String?) {
        // A null formId gives null customKeys rather than an empty map, so only the title is sent.
        devAnalytics.trackCustomError(
            title = UNMATCHED_FORMID_EVENT_NAME,
            customKeys = formId?.let { mapOf("formId" to it) }
        )
    }

    companion object {
        private const val UNMATCHED_FORMID_EVENT_NAME = "feedback_capture_unmatched_formId"
    }
}
