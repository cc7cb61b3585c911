/*
 * Supplies OfferAnalytics to Dagger. get pulls a SegmentWrapper from its provider and passes it,
 * with the module, to a static method that calls provideSegmentPresenter. That method throws
 * NullPointerException on a null result.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SegmentPresenterFactory(private val module: OffersModule, private val segmentWrapperProvider: Provider<SegmentWrapper>) : Factory<OfferAnalytics> {
  override fun get(): OfferAnalytics {
    // The wrapper is fetched on every get, and this factory caches no OfferAnalytics, so each call
    // returns a new one.
    return proxyProvideSegmentPresenter(module, segmentWrapperProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(module: OffersModule, segmentWrapperProvider: Provider<SegmentWrapper>): SegmentPresenterFactory {
      return SegmentPresenterFactory(module, segmentWrapperProvider)
    }

    fun proxyProvideSegmentPresenter(module: OffersModule, segmentWrapper: SegmentWrapper): OfferAnalytics {
      return Preconditions.checkNotNull(
        module.provideSegmentPresenter(segmentWrapper),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
