/*
 * Supplies MarketingOptInCallbacks on demand by taking a SegmentWrapper from its provider and
 * passing it to MarketingOptInModule.provideAnalytics.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions

public class AnalyticsFactory(
    private val module: MarketingOptInModule,
    private val segmentProvider: javax.inject.Provider<SegmentWrapper>
) : Factory<MarketingOptInCallbacks> {
    /**
     * Asks the provider for a SegmentWrapper on every call, so whether that instance is shared
     * depends on how the provider is bound, while the callbacks object is new each time.
     */
    override fun get(): MarketingOptInCallbacks {
        return provideAnalytics(module, segmentProvider.get())
    }

    public companion object {
        @JvmStatic
        public fun create(module: MarketingOptInModule, segmentProvider: javax.inject.Provider<SegmentWrapper>): AnalyticsFactory {
            return AnalyticsFactory(module, segmentProvider)
        }

        /**
         * Throws NullPointerException with the message below if the module returns null.
         */
        public fun provideAnalytics(module: MarketingOptInModule, segment: SegmentWrapper): MarketingOptInCallbacks {
            return Preconditions.checkNotNull(module.provideAnalytics(segment),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
