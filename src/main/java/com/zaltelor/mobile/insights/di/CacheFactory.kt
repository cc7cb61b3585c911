/*
 * Builds an InsightViewDataMapper on demand by taking a PriceFormatter and a ResourceProvider from
 * their providers and handing both to InsightsModule.provideBufferDetailsInsightsViewDataMapper.
 * ClientFactory takes this same result type through cacheProvider.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.insights.mapper.InsightViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CacheFactory(
  private val module: InsightsModule,
  private val priceFormatterProvider: Provider<PriceFormatter>,
  private val resourceProviderProvider: Provider<ResourceProvider>,
) : Factory<InsightViewDataMapper> {
  /**
   * Each call asks both providers again and returns whatever the module builds, because the
   * factory has no field that keeps a built mapper.
   */
  override fun `get`(): InsightViewDataMapper = provide(module, priceFormatterProvider.get(),
      resourceProviderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: InsightsModule,
      priceFormatterProvider: Provider<PriceFormatter>,
      resourceProviderProvider: Provider<ResourceProvider>,
    ): CacheFactory = CacheFactory(module, priceFormatterProvider, resourceProviderProvider)

    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below, so callers never receive null.
    public fun provide(
      module: InsightsModule,
      priceFormatter: PriceFormatter,
      resourceProvider: ResourceProvider,
    ): InsightViewDataMapper =
        Preconditions.checkNotNull(module.provideBufferDetailsInsightsViewDataMapper(priceFormatter,
        resourceProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
