/*
 * Builds MoreAnalytics on each get() by pulling a SegmentWrapper and a CrashReporter from their
 * providers and passing them to MoreModule.createMoreAnalytics. create only wraps the providers,
 * while provideMoreAnalytics makes the module call and rejects a null result.
 */
package com.zaltelor.mobile.more.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.more.MoreAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MoreAnalyticsFactory(
    private val module: MoreModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<MoreAnalytics> {

    /**
     * Both providers and the module are called again on every get().
     */
    override fun get(): MoreAnalytics = provideMoreAnalytics(
        module,
        segmentWrapperProvider.get(),
        devAnalyticsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: MoreModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            devAnalyticsProvider: Provider<CrashReporter>
        ): MoreAnalyticsFactory = MoreAnalyticsFactory(
            module,
            segmentWrapperProvider,
            devAnalyticsProvider
        )

        fun provideMoreAnalytics(
            module: MoreModule,
            segmentWrapper: SegmentWrapper,
            devAnalytics: CrashReporter
        ): MoreAnalytics = Preconditions.checkNotNull(
            module.createMoreAnalytics(segmentWrapper, devAnalytics),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
