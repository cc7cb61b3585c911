/*
 * Supplies MarketSelector to Dagger by resolving a MarketManager from its Provider on every get()
 * and passing it to MarketModule.provideMarketRepository, which wraps it in MarketSelectorImpl.
 * The companion's provideMarketRepository null-checks that result, and create builds the factory;
 * neither caches anything.
 */
package com.zaltelor.mobile.market.di

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.market3.MarketSelector
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class MarketRepositoryProviderFactory(
  private val module: MarketModule,
  private val marketProviderProvider: Provider<MarketManager>
) : Factory<MarketSelector> {
  override fun `get`(): MarketSelector = provideMarketRepository(module, marketProviderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: MarketModule, marketProviderProvider: Provider<MarketManager>):
        MarketRepositoryProviderFactory = MarketRepositoryProviderFactory(module,
        marketProviderProvider)

    public fun provideMarketRepository(module: MarketModule, marketProvider: MarketManager):
        MarketSelector = Preconditions.checkNotNull(
      module.provideMarketRepository(marketProvider),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
