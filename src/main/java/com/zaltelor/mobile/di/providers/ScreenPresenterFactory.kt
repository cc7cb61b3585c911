/*
 * Builds an AffordabilitySectionMapper for Dagger from three dependencies: a ResourceProvider, a
 * PriceFormatter and an AffordabilityMessageProvider, the same type ScreenFactory produces. On
 * each get() it reads all three providers and passes them to
 * DashboardModule.provideAffordabilityViewDataSectionMapper, so whatever object graph uses this
 * factory must also be able to supply an AffordabilityMessageProvider.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilityMessageProvider
import com.zaltelor.mobile.openbanking.dashboard.mapping.AffordabilitySectionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ScreenPresenterFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>,
  private val utilsProvider: Provider<PriceFormatter>,
  private val screenProvider: Provider<AffordabilityMessageProvider>
) : Factory<AffordabilitySectionMapper> {
  /**
   * All three providers are resolved on every call, in the order resource provider, price
   * formatter, then message provider; nothing is cached here.
   */
  public override fun `get`(): AffordabilitySectionMapper = Companion.providePresenter(module,
      provider.`get`(), utilsProvider.`get`(), screenProvider.`get`())

  public companion object {
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below instead of returning it.
    public fun providePresenter(
      module: DashboardModule,
      resourceProvider: ResourceProvider,
      priceFormatter: PriceFormatter,
      affordabilityMessageProvider: AffordabilityMessageProvider
    ): AffordabilitySectionMapper =
        Preconditions.checkNotNull(module.provideAffordabilityViewDataSectionMapper(resourceProvider,
            priceFormatter, affordabilityMessageProvider),
            "Cannot return null from a non-@Nullable @Provides method")

    // Only stores the four arguments; no provider is read until get().
    @JvmStatic
    public fun create(
      module: DashboardModule,
      provider: Provider<ResourceProvider>,
      utilsProvider: Provider<PriceFormatter>,
      screenProvider: Provider<AffordabilityMessageProvider>
    ): ScreenPresenterFactory = ScreenPresenterFactory(module, provider, utilsProvider,
        screenProvider)
  }
}
