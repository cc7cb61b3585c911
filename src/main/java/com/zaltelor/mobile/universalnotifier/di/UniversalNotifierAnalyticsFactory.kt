/*
 * Builds UniversalNotifierAnalytics. get() takes a SegmentWrapper from its provider and asks the
 * module for the Segment-backed analytics. The static proxy throws NullPointerException if the
 * module returns null.
 */
package com.zaltelor.mobile.universalnotifier.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UniversalNotifierAnalyticsFactory(
    private val module: UniversalNotifierModule,
    private val segmentProvider: Provider<SegmentWrapper>
) : Factory<UniversalNotifierAnalytics> {

    /**
     * Every call resolves SegmentWrapper again and returns a new
     * SegmentUniversalNotifierAnalytics.
     */
    override fun get(): UniversalNotifierAnalytics =
        proxyProvideUniversalNotifierAnalytics(module, segmentProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: UniversalNotifierModule,
            segmentProvider: Provider<SegmentWrapper>
        ): UniversalNotifierAnalyticsFactory = UniversalNotifierAnalyticsFactory(module, segmentProvider)

        fun proxyProvideUniversalNotifierAnalytics(
            instance: UniversalNotifierModule,
            segment: SegmentWrapper
        ): UniversalNotifierAnalytics = Preconditions.checkNotNull(
            instance.provideUniversalNotifierAnalytics(segment),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
