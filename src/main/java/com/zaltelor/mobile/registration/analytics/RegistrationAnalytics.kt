/*
 * Reports sign-up and auto opt-in milestones to three sinks: Segment events and screens, marketing
 * conversions through AnalyticsTracker, and errors through CrashReporter. The class also
 * implements CrashReporter by delegating every interface method to devAnalytics, so unqualified
 * calls such as trackCustomError reach that same reporter. The auto opt-in steps share one event
 * name and differ only in the step property.
 */
package com.zaltelor.mobile.registration.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.filterNullValues

class RegistrationAnalytics(
    private val segment: SegmentWrapper,
    private val startupAnalytics: AnalyticsTracker,
    private val devAnalytics: CrashReporter
) : CrashReporter by devAnalytics {


    fun trackAutoOptInStart() = segment.track(
        event = Events.TECH_REGISTRATION,
        properties = mapOf(
            "step" to "AutoOptInStart"
        )
    )

    fun trackAutoOptInSuccess() = segment.track(
        event = Events.TECH_REGISTRATION,
        properties = mapOf(
            "step" to "AutoOptInSuccess"
        )
    )

    fun trackSignUpNoConnection() = trackCustomError(Events.SIGN_UP_NO_CONNECTION)

    /**
     * A null reason sends no custom keys; otherwise the enum label is sent, so
     * PROSPECT_HAS_ACCOUNT gives reason Prospect Has Account.
     */
    fun trackSignUpFailed(reason: RegistrationFailureReason?) = devAnalytics.trackCustomError(
        Events.ATTEMPTED_SIGNUP,
        customKeys = reason?.let {
            mapOf("reason" to it.label)
        }
    )

    fun trackKbaSuccess() {
        startupAnalytics.trackMarketingConversions(
            Events.KBA_SUCCESS
        )
    }

    fun trackSignUpPageViewed(){
        segment.screen(Events.SIGN_UP_VIEWED)
    }
    fun trackEmailSubmitClicked(){
        segment.track(Events.FE_REGISTRATION_SUBMIT_EMAIL_CLICKED)
    }

    /**
     * The identity is used twice, as the login id and as prospectId on the Prospect conversion,
     * and the Segment sign-up event is sent after both.
     */
    fun onProspectSignedUp(identity: String) {
        startupAnalytics.trackLogin(identity)
        startupAnalytics.trackMarketingConversions(
            event = Events.PROSPECT,
            params = mapOf("prospectId" to identity)
        )
        segment.track(Events.MOBILE_APP_SIGNED_UP)
    }

    /**
     * The error is recorded as a non-fatal before the Segment event; its message can be null, so
     * the map goes through filterNullValues before tracking.
     */
    fun trackAutoOptInFailure(error: Throwable) {
        devAnalytics.recordNonFatal(error)

        segment.track(
            event = Events.TECH_REGISTRATION,
            properties = mapOf(
                "step" to "AutoOptInFailure",
                "exception" to error.message,
                // Anonymous and local classes have no canonical name
                "exception_class" to (error.javaClass.canonicalName ?: error.javaClass.name)
            ).filterNullValues()
        )
    }

    private object Events {
        const val FE_REGISTRATION_SUBMIT_EMAIL_CLICKED = "fe_registration_submit_email_clicked"
        const val SIGN_UP_VIEWED = "/users/signup"
        const val SIGN_UP_NO_CONNECTION = "sign_up_no_connection"
        const val ATTEMPTED_SIGNUP = "attempted_sign_up_failed"
        const val KBA_SUCCESS = "KBA Success"
        const val PROSPECT = "Prospect"
        const val MOBILE_APP_SIGNED_UP = "mobile_app_signed_up"
        const val TECH_REGISTRATION = "tech_registration"
    }
}
