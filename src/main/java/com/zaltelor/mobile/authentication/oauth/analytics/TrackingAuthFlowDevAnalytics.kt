/*
 * Tracks auth lifecycle steps through the tracker and also sends failures to the crash reporter.
 * Login failure is reported unconditionally with a newly created edge-case exception.
 * Resume-session and reauthentication failures skip crash reporting for network exceptions;
 * otherwise the error is wrapped with a failure-specific marker via withAddedReason. Start,
 * success and logout calls only track.
 */
package com.zaltelor.mobile.authentication.oauth.analytics

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.core.binding.isNetworkException
import com.zaltelor.mobile.core.binding.withAddedReason

class TrackingAuthFlowDevAnalytics(
    private val crashlyticsWrapper: CrashReporter,
    private val tracker: AnalyticsTracker,
) : AuthFlowDevAnalytics,
    AnalyticsTracker by tracker {

    override fun trackLoginFailure() {
        // The call supplies no error, so one is built here. The same instance goes to both the
        // tracker and the crash reporter.
        val error = AuthFlowEdgeCaseNoValidUserStatusException()
        track("LoginFailure", e = error)
        crashlyticsWrapper.reportError(error)
    }

    override fun trackReauthenticationSuccess() {
        track("ReauthenticationSuccess")
    }

    override fun trackResumeSessionSuccess() {
        track("ResumeSessionSuccess")
    }

    override fun trackResumeSessionFailure(error: Throwable?) {
        track("ResumeSessionFailure", e = error)
        // Tracking happens first in every case. error may be null, and both extensions are called
        // on the nullable value.
        if (!error.isNetworkException()) {
            crashlyticsWrapper.reportError(
                error.withAddedReason(AuthFlowResumeSessionFailureException())
            )
        }
    }

    override fun trackLogout(origin: String) {
        // The origin is passed as the only property, with no error attached.
        track("Logout", mapOf("origin" to origin))
    }

    override fun trackReauthenticationFailure(error: Throwable?) {
        track("ReauthenticationFailure", e = error)
        // Mirrors resume-session failure but uses the reauthentication marker, so crash reports
        // can tell the two flows apart.
        if (!error.isNetworkException()) {
            crashlyticsWrapper.reportError(
                error.withAddedReason(AuthFlowReauthenticationFailureException())
            )
        }
    }

    override fun trackReauthenticationStart() {
        track("ReauthenticationStart")
    }

    override fun trackResumeSessionStart() {
        track("ResumeSessionStart")
    }
}
