/*
 * Dagger module that binds DashboardTracker to DashboardTrackerImpl, built from the Segment
 * wrapper and crash reporter it receives.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.dashboard.analytics.DashboardTrackerImpl

@Module
class OpenBankingAnalyticsModule {
    @Provides
    fun createAnalytics(
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter
    ): DashboardTracker {
        // The method has no scope annotation, so Dagger builds a new tracker for each request.
        return DashboardTrackerImpl(segmentWrapper, devAnalytics)
    }
}
