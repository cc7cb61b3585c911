/*
 * A factory produces EngagementAnalytics by resolving a SegmentWrapper from its Provider and
 * handing it to ProvidersModule.provideEngagementAnalytics.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class EngagementAnalyticsFactory(
        private val module: ProvidersModule,
        private val segment: Provider<SegmentWrapper>
) : Factory<EngagementAnalytics> {

    /**
     * Each get() resolves the SegmentWrapper again and returns a new EngagementAnalytics. Any
     * reuse of the wrapper depends on the Provider, not on this class.
     */
    override fun get() = provide(module, segment.get())

    companion object {
        @JvmStatic
        fun create(module: ProvidersModule,
                   segment: Provider<SegmentWrapper>
        ) = EngagementAnalyticsFactory(module, segment)

        // Usable without a factory instance when the SegmentWrapper is already resolved. A null
        // result from the module raises NullPointerException.
        fun provide(
                module: ProvidersModule,
                segment: SegmentWrapper
        ) = Preconditions.checkNotNull(module.provideEngagementAnalytics(segment), "Cannot return null from a non-@Nullable @Provides method")
    }
}
