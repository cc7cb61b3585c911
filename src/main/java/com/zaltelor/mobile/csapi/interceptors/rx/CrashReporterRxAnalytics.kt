package com.zaltelor.mobile.csapi.interceptors.rx

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsData

/**
 * Reports each failed API call to the crash reporter as a custom error, keyed by the call's tag
 * and HTTP code.
 */
class CrashReporterRxAnalytics(private val crashReporter: CrashReporter) : CSRxJava2Analytics {
    override fun trackError(data: CSRxAnalyticsData) {
        crashReporter.trackCustomError(
            title = "API error",
            throwable = data.error,
            message = data.source,
            customKeys = listOfNotNull(
                data.source?.let { "source" to it },
                data.httpCode?.let { "httpCode" to it.toString() }
            ).toMap()
        )
    }
}
