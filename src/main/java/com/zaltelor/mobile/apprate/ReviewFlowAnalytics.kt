/*
 * Reports each review-flow failure to CrashReporter under one custom error name and tells them
 * apart with a label key.
 */
package com.zaltelor.mobile.apprate

import com.zaltelor.mobile.analytics.CrashReporter

class ReviewFlowAnalytics(private val devAnalytics: CrashReporter) : ReviewFlowCallback {

    private fun reportError(label: String, e: Exception?) {
        val data = mapOf("label" to label)
        devAnalytics.trackCustomError("in_app_review_error", e, customKeys = data)
    }

    override fun onRequestFailed(exception: Exception) {
        reportError("request_review_flow", exception)
    }

    override fun onLaunchFailed(exception: Exception) {
        reportError("launch_review_flow", exception)
    }

    /**
     * Passes null because no task failed; the activity was finishing when the review info arrived.
     */
    override fun onActivityNotReady() {
        reportError("activity_not_ready", null)
    }
}
