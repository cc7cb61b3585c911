/*
 * Supplies a VerticalWebContentMapper to Dagger by calling OffersModule.provideCoordinator each
 * time get runs. Nothing is cached, so every request builds a new mapper.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class CoordinatorFactory(private val module: OffersModule) : Factory<VerticalWebContentMapper> {
  override fun get(): VerticalWebContentMapper = proxyProvideCoordinator(module)

  companion object {
    @JvmStatic
    fun create(module: OffersModule): CoordinatorFactory = CoordinatorFactory(module)

    // A null from the module throws NullPointerException with this message.
    fun proxyProvideCoordinator(module: OffersModule): VerticalWebContentMapper = Preconditions.checkNotNull(
        module.provideCoordinator(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
