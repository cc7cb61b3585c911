/*
 * Forwards every crash-reporting call to devAnalytics by delegation, and reports More screen views
 * through segmentWrapper.
 */
package com.zaltelor.mobile.more

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

internal class MoreAnalyticsImpl(
    private val segmentWrapper: SegmentWrapper,
    private val devAnalytics: CrashReporter
) : MoreAnalytics, CrashReporter by devAnalytics {

    override fun trackMoreScreen() {
        segmentWrapper.screen("/more")
    }
}
