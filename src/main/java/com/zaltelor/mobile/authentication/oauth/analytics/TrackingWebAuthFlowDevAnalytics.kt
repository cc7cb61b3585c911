/*
 * Tracks web login steps through the tracker. The three failure calls also report to the crash
 * reporter, each with its own marker added via withAddedReason. Only web login failure filters out
 * network exceptions. Open-login and deep-link failures are reported whatever the error, including
 * null.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.core.binding.isNetworkException
import com.zaltelor.mobile.core.binding.withAddedReason

class TrackingWebAuthFlowDevAnalytics(
    private val crashlyticsWrapper: CrashReporter,
    private val tracker: AnalyticsTracker,
) : WebAuthFlowDevAnalytics,
    AnalyticsTracker by tracker {

    override fun trackOpenWebAuthLoginSuccess() {
        track("OpenWebAuthLoginSuccess")
    }

    override fun trackWebAuthLoginFailure(error: Throwable?) {
        track("WebAuthLoginFailure", e = error)
        // Network exceptions are tracked but kept out of crash reports.
        if (!error.isNetworkException()) {
            crashlyticsWrapper.reportError(
                error.withAddedReason(WebAuthFlowWebAuthLoginFailureException())
            )
        }
    }

    override fun trackOpenWebAuthLoginFailure(error: Throwable?) {
        track("OpenWebAuthLoginFailure", e = error)
        // No network check here, so each open-login failure reaches the crash reporter.
        crashlyticsWrapper.reportError(
            error.withAddedReason(WebAuthFlowOpenWebAuthLoginFailureException())
        )
    }

    override fun trackHandleWebAuthDeepLinkFailure(error: Throwable?) {
        track("HandleWebAuthDeepLinkFailure", e = error)
        // Reported unconditionally, like open-login failures, with the deep-link marker.
        crashlyticsWrapper.reportError(
            error.withAddedReason(WebAuthFlowHandleWebAuthDeepLinkFailureException())
        )
    }

    override fun trackWebAuthLoginStart() {
        track("WebAuthLoginStart")
    }

    override fun trackWebAuthLoginSuccess() {
        track("WebAuthLoginSuccess")
    }

    override fun trackOpenWebAuthLoginStart() {
        track("OpenWebAuthLoginStart")
    }
}
