/*
 * Dagger module that builds CompositeAnalytics from its three injected dependencies.
 */
package com.zaltelor.mobile.provider.factory

import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.ScreenTracker
import com.zaltelor.mobile.landing.CompositeAnalytics

@Module
class AnalyticsFactory {
    /**
     * The provider has no scope annotation, so Dagger builds a new CompositeAnalytics for each
     * injection request.
     */
    @Provides
    fun createAnalytics(
        segment: SegmentWrapper,
        devAnalytics: CrashReporter,
        commonAnalytics: ScreenTracker
    ) =
        CompositeAnalytics(segment, devAnalytics, commonAnalytics)
}
