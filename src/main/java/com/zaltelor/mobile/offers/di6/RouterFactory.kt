/*
 * Supplies a CrossSellTracker to Dagger by calling OffersModule.provideRouter through a static
 * method that null-checks the result. Each get builds a new tracker.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import dagger.internal.Factory
import dagger.internal.Preconditions

class RouterFactory(private val module: OffersModule) : Factory<CrossSellTracker> {
  override fun get(): CrossSellTracker = proxyProvideRouter(module)

  companion object {
    @JvmStatic
    fun create(module: OffersModule): RouterFactory = RouterFactory(module)

    // A null result throws NullPointerException with the message below.
    fun proxyProvideRouter(module: OffersModule): CrossSellTracker = Preconditions.checkNotNull(
        module.provideRouter(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
