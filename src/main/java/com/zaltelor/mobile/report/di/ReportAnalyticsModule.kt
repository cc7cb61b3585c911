/*
 * Dagger module that binds ReportAnalytics to a ReportAnalyticsTracker.
 */
package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportAnalyticsTracker
import dagger.Module
import dagger.Provides

/**
 * A module to provide instances of initialized analytics.
 */
@Module
class ReportAnalyticsModule {

    /**
     * A new tracker is created on each call, with the Segment wrapper passed as segment and the
     * crash reporter as devAnalytics.
     */
    @Provides
    fun provideReportAnalytics(
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter
    ): ReportAnalytics = ReportAnalyticsTracker(
        segment = segmentWrapper,
        devAnalytics = devAnalytics
    )
}
