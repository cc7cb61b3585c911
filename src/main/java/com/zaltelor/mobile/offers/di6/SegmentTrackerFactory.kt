/*
 * Supplies OfferNavigationAnalytics to Dagger. The factory holds providers for SegmentWrapper and
 * AnalyticsTracker, and get resolves both. The static proxy then passes them, with the module, to
 * provideSegmentTracker and null-checks the result.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SegmentTrackerFactory(
  private val module: OffersModule,
  private val segmentWrapperProvider: Provider<SegmentWrapper>,
  private val appsflyerProvider: Provider<AnalyticsTracker>
) : Factory<OfferNavigationAnalytics> {
  override fun get(): OfferNavigationAnalytics {
    // Both providers are queried on every call, wrapper first and tracker second, so each get
    // builds a new OfferNavigationAnalytics from whatever they return at that moment.
    return proxyProvideSegmentTracker(module, segmentWrapperProvider.get(), appsflyerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: OffersModule,
      segmentWrapperProvider: Provider<SegmentWrapper>,
      appsflyerProvider: Provider<AnalyticsTracker>
    ): SegmentTrackerFactory {
      return SegmentTrackerFactory(module, segmentWrapperProvider, appsflyerProvider)
    }

    fun proxyProvideSegmentTracker(module: OffersModule, segmentWrapper: SegmentWrapper, appsflyer: AnalyticsTracker): OfferNavigationAnalytics {
      // The argument order must match provideSegmentTracker: the wrapper first, then the tracker.
      return Preconditions.checkNotNull(module.provideSegmentTracker(segmentWrapper, appsflyer), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
