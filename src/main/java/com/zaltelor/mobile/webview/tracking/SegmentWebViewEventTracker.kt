/*
 * Sends web view failures and displays as tech_webview analytics events through the segment
 * wrapper, distinguished by a step property. Each failure method passes its step name to
 * trackFailure, which adds the throwable's message and class name before trackEvent builds the
 * property map.
 */
package com.zaltelor.mobile.webview.tracking

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

internal class SegmentWebViewEventTracker(private val segment: SegmentWrapper) :
    WebViewEventTracker {

    override fun reportRefreshSessionFailure(error: Throwable) =
        trackFailure("WebViewRefreshWebSessionFailure", error)

    override fun reportSetCookieFailure(error: Throwable) =
        trackFailure("WebViewSetWebAppSessionCookieFailure", error)

    override fun reportWebViewDisplayed(url: String) =
        trackEvent(
            STEP to "WebViewDisplayed",
            "destination" to url
        )

    override fun reportWebViewFailure(error: Throwable) =
        trackFailure("WebViewFailure", error)

    override fun reportBridgeEventFailure(error: Throwable) =
        trackFailure("WebViewOnBridgeEventFailure", error)

    override fun reportAuthenticationFailed() =
        trackEvent(STEP to "WebViewAuthenticationFailed")

    /**
     * If params repeat a key, mapOf keeps the last pair, so extra params would override step or
     * the exception fields.
     */
    private fun trackFailure(step: String, error: Throwable, vararg params: Pair<String, String?>) {
        trackEvent(
            STEP to step,
            "exception" to error.message,
            "exception_class" to (error::class.java.canonicalName ?: error::class.java.name),
            *params
        )
    }

    private fun trackEvent(vararg params: Pair<String, String?>) {
        segment.track(
            "tech_webview",
            mapOf(*params).filterNullValues()
        )
    }

    companion object {
        private const val STEP = "step"
    }
}
