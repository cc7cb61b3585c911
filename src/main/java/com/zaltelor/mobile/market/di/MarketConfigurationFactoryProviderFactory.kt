/*
 * Supplies MarketConfigResolver to Dagger: get() pulls a MarketManager from its Provider and hands
 * it to MarketModule.provideMarketConfigurationFactory through the companion helper. The helper
 * can also be called directly with an already-resolved MarketManager, and it throws a
 * NullPointerException carrying the quoted message if the module returns null.
 */
package com.zaltelor.mobile.market.di

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.market.config.MarketConfigResolver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class MarketConfigurationFactoryProviderFactory(
  private val module: MarketModule,
  private val marketProviderProvider: Provider<MarketManager>
) : Factory<MarketConfigResolver> {
  /**
   * The MarketManager is fetched at call time, so the scope applied to that Provider decides
   * whether separate resolvers share one manager.
   */
  override fun `get`(): MarketConfigResolver = provideMarketConfigurationFactory(module,
      marketProviderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: MarketModule, marketProviderProvider: Provider<MarketManager>):
        MarketConfigurationFactoryProviderFactory =
        MarketConfigurationFactoryProviderFactory(module, marketProviderProvider)

    public fun provideMarketConfigurationFactory(module: MarketModule,
        marketProvider: MarketManager): MarketConfigResolver = Preconditions.checkNotNull(
      module.provideMarketConfigurationFactory(marketProvider),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
