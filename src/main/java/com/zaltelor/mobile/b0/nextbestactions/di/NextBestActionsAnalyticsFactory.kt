/*
 * Dagger factory that builds NextBestActionAnalytics. get pulls a SegmentWrapper from its provider
 * and passes it to the module's analytics method. The module constructs a new analytics object on
 * each call, so each get returns a fresh one.
 */
package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

class NextBestActionsAnalyticsFactory(
    private val module: NextBestActionsModule,
    private val segmentWrapperProvider: javax.inject.Provider<SegmentWrapper>
) : Factory<NextBestActionAnalytics> {
    override fun get(): NextBestActionAnalytics {
        // The provider is resolved on every call, so the wrapper's lifetime follows that
        // provider's scoping.
        return provideAnalytics(module, segmentWrapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: NextBestActionsModule, segmentWrapperProvider: javax.inject.Provider<SegmentWrapper>): NextBestActionsAnalyticsFactory =
            NextBestActionsAnalyticsFactory(module, segmentWrapperProvider)

        fun provideAnalytics(module: NextBestActionsModule, segmentWrapper: SegmentWrapper): NextBestActionAnalytics {
            // A null module result throws here with the message below rather than reaching the
            // injected field.
            return Preconditions.checkNotNull(module.provideNextBestActionsAnalytics(segmentWrapper),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
