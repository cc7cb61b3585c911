package com.zaltelor.mobile.document.reporting

import com.zaltelor.mobile.analytics.CrashReporter

class DevAnalyticsEventReporter(private val devAnalytics: CrashReporter) : UnknownEventReporter {

    /**
     * The event name is always sent; the url key is added only when the document URL is non-null,
     * so reports from before a page loads carry no url entry.
     */
    override fun reportUnknownEvent(currentDocumentUrl: String?, eventName: String) {
        val map = mutableMapOf(
            "webapp_event" to eventName
        )
        currentDocumentUrl?.let { map["url"] = it }
        devAnalytics.trackCustomError(
            title = "webapp_unknown_event",
            customKeys = map
        )
    }

    /**
     * Same shape as unknown events, keyed by path under a separate error title so the two
     * kinds can be told apart.
     */
    override fun reportUnknownDeeplink(currentDocumentUrl: String?, path: String) {
        val map = mutableMapOf(
            "path" to path,
        )
        currentDocumentUrl?.let { map["url"] = it }
        devAnalytics.trackCustomError(
            title = "webapp_unknown_deeplink",
            customKeys = map
        )
    }
}
