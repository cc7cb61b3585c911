/*
 * Records each registration step as the same Segment event, told apart by a step property. Every
 * public method funnels into trackEvent, which builds the properties from the step, an optional
 * error and optional extra pairs.
 */
package com.zaltelor.mobile.registration.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent

class FeatureRegistrationAnalytics(private val segment: SegmentWrapper) {

    fun trackStartRegistration() = trackEvent(step = "StartRegistration")
    fun trackUrlReceived() = trackEvent("UrlReceived")
    fun trackUrlNotReceived(throwable: Throwable) = trackEvent(step = "UrlNotReceived", error = throwable)
    fun trackFileChooserError() = trackEvent(step = "FileChooserPresentationError")
    fun trackFileUploadMetadataError(throwable: Throwable) = trackEvent(step = "FileUploadMetadataError", error = throwable)
    fun trackLogout() = trackEvent("Logout")
    fun trackWebError(
        description: String?,
        errorCode: Int,
        failingUrl: String?,
        deprecatedApi: Boolean
    ) {
        // errorCode and deprecatedWebViewCall always go in as strings, and the two nullable
        // strings are added only when non-null, so trackWebError(null, 404, "u", false) sends
        // WebError with errorCode 404, deprecatedWebViewCall false and currentUrl u.
        trackEvent(
            step = "WebError",
            map = mutableMapOf(
                "errorCode" to errorCode.toString(),
                "deprecatedWebViewCall" to deprecatedApi.toString(),
            ).apply {
                description?.let { put("url", it) }
                failingUrl?.let { put("currentUrl", it) }
            }
        )
    }

    fun trackWebStreamEventReceived(event: NativeBridgeEvent) {
        // Sends the event's runtime class simple name, not its contents.
        trackEvent(
            "WebStreamEventReceived",
            map = mapOf("nativeBridgeEvent" to event.javaClass.simpleName)
        )
    }

    fun trackSignUpCompleted() = trackEvent("SignUpCompleted")
    fun trackSignUpCompletionFailed(error: Throwable) = trackEvent("SignUpCompletionFailed", error = error)
    fun trackInitiateSignUpCompletion() = trackEvent("InitiateSignUpCompletion")


    private fun trackEvent(
        step: String,
        map: Map<String, String>? = null,
        error: Throwable? = null
    ) {
        segment.track(
            event = Events.REGISTRATION,
            properties = mutableMapOf("step" to step).apply {
                error?.message?.let { put("exception", it) }
                if (map != null) putAll(map)
            }
        )
    }

    object Events {
        const val REGISTRATION = "android_dev_feature_registration"
    }
}
