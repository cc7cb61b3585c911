/*
 * Reports timeline events: screen views go through the segment wrapper, while webview auth
 * failures become custom errors on the crash reporter, which also backs every delegated
 * CrashReporter method.
 */
package com.zaltelor.mobile.resources11

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

class TimelineAnalytics(private val segment: SegmentWrapper, private val devAnalytics: CrashReporter) :
    CrashReporter by devAnalytics {

    fun trackWebviewAuthFailure() {
        devAnalytics.trackCustomError("timeline_webview_auth_fail")
    }

    // Tracks the timeline screen view.
    fun navigateToTimeline() {
        segment.screen("/timeline")
    }

}
