/*
 * Builds an AffordabilityMessageProvider for Dagger by reading a ResourceProvider and a
 * PriceFormatter from their providers and passing them to
 * DashboardModule.provideAffordabilitySectionTitleProvider. Each get() resolves both dependencies
 * and calls the module again, keeping no instance of its own.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilityMessageProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ScreenFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>,
  private val utilsProvider: Provider<PriceFormatter>
) : Factory<AffordabilityMessageProvider> {
  /**
   * Resource provider is read before price formatter, matching the module method's parameter
   * order.
   */
  public override fun `get`(): AffordabilityMessageProvider =
      Companion.provideScreen(module, provider.`get`(), utilsProvider.`get`())

  public companion object {
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below.
    public fun provideScreen(
      module: DashboardModule,
      resourceProvider: ResourceProvider,
      priceFormatter: PriceFormatter
    ): AffordabilityMessageProvider =
        Preconditions.checkNotNull(module.provideAffordabilitySectionTitleProvider(resourceProvider,
            priceFormatter),
            "Cannot return null from a non-@Nullable @Provides method")

    // create wraps its arguments without reading any provider.
    @JvmStatic
    public fun create(
      module: DashboardModule,
      provider: Provider<ResourceProvider>,
      utilsProvider: Provider<PriceFormatter>
    ): ScreenFactory = ScreenFactory(module, provider, utilsProvider)
  }
}
