/*
 * Contract for reporting a form id that matched no form.
 */
package com.zaltelor.mobile.feedbackcapture.analytics

interface FeedbackCaptureAnalytics {
    fun trackUnmatchedFormId(formId: String?)
}
