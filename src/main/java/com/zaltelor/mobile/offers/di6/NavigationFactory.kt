/*
 * Supplies ExperimentFlags to Dagger through OffersModule.provideNavigation. get forwards to the
 * static proxy, so code without a factory instance can reach the same null-checked path.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import dagger.internal.Factory
import dagger.internal.Preconditions

class NavigationFactory(private val module: OffersModule) : Factory<ExperimentFlags> {
  override fun get(): ExperimentFlags = proxyProvideNavigation(module)

  companion object {
    @JvmStatic
    fun create(module: OffersModule): NavigationFactory = NavigationFactory(module)

    // Each call constructs a fresh ExperimentFlags, because the module method keeps no state.
    fun proxyProvideNavigation(module: OffersModule): ExperimentFlags = Preconditions.checkNotNull(
        module.provideNavigation(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
