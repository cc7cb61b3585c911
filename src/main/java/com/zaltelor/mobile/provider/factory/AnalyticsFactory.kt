package com.zaltelor.mobile.provider.factory

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.ScreenTracker
import com.zaltelor.mobile.landing.CompositeAnalytics

class AnalyticsFactory {
    /**
     * Wires the three trackers into one CompositeAnalytics; argument order matches the
     * constructor.
     */
    fun createAnalytics(
        segment: SegmentWrapper,
        devAnalytics: CrashReporter,
        commonAnalytics: ScreenTracker
    ) =
        CompositeAnalytics(segment, devAnalytics, commonAnalytics)
}
