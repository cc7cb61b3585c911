package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import h.a.c
import h.a.f_2

/**
 * Builds analytics from the module, pulling the SegmentWrapper from its provider on every get
 * call.
 */
class NextBestActionsAnalyticsFactory(
    private val module: NextBestActionsModule,
    private val segmentWrapperProvider: k.a.a<SegmentWrapper>
) : c<NextBestActionAnalytics> {
    override fun get(): NextBestActionAnalytics {
        return provideAnalytics(module, segmentWrapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: NextBestActionsModule, segmentWrapperProvider: k.a.a<SegmentWrapper>): NextBestActionsAnalyticsFactory =
            NextBestActionsAnalyticsFactory(module, segmentWrapperProvider)

        /**
         * A null from the module is rejected here with the given message instead of being
         * returned.
         */
        fun provideAnalytics(module: NextBestActionsModule, segmentWrapper: SegmentWrapper): NextBestActionAnalytics {
            return f_2.c(module.provideNextBestActionsAnalytics(segmentWrapper),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
