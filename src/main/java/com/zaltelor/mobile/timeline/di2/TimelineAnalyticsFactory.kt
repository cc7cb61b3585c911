/*
 * Supplies TimelineAnalytics to the Dagger graph by taking a SegmentWrapper and a CrashReporter
 * from their providers and passing them to the module's createTimelineAnalytics. The companion's
 * create builds the factory, and provideTimelineAnalytics runs the provision directly without a
 * factory instance.
 */
package com.zaltelor.mobile.timeline.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.resources11.TimelineAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

// Provides TimelineAnalytics through TimelineModule.createTimelineAnalytics.
class TimelineAnalyticsFactory(
  private val module: TimelineModule,
  private val segmentWrapperProvider: Provider<SegmentWrapper>,
  private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<TimelineAnalytics>  {
    /**
     * Both providers are resolved on every call and nothing is cached here, so each get() returns
     * the new TimelineAnalytics the module builds.
     */
    override fun get(): TimelineAnalytics {
        return provideTimelineAnalytics(module, segmentWrapperProvider.get(), devAnalyticsProvider.get())
    }

    companion object {
        /**
         * Lets Java callers write TimelineAnalyticsFactory.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            module: TimelineModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            devAnalyticsProvider: Provider<CrashReporter>
        ): TimelineAnalyticsFactory = TimelineAnalyticsFactory(
            module,
            segmentWrapperProvider,
            devAnalyticsProvider)

        /**
         * Throws a NullPointerException carrying this message if the module returns null, so
         * callers never receive a null binding.
         */
        @JvmStatic
        fun provideTimelineAnalytics(
            instance: TimelineModule,
            segmentWrapper: SegmentWrapper,
            devAnalytics: CrashReporter
        ): TimelineAnalytics = Preconditions.checkNotNull(instance.createTimelineAnalytics(segmentWrapper,
        devAnalytics), "Cannot return null from a non-@Nullable @Provides method")
    }
}
