/*
 * Wraps MarketModule.provideMarketConfiguration as a Dagger factory for ConfigurationProvider.
 * Each get() resolves a MarketConfigResolver from the injected Provider, passes it to the
 * companion helper, and returns a new ConfigurationProvider, after the helper null-checks the
 * module's result. Its input is the same type that MarketConfigurationFactoryProviderFactory
 * produces.
 */
package com.zaltelor.mobile.market.di

import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.market.config.MarketConfigResolver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class MarketConfigurationProviderFactory(
  private val module: MarketModule,
  private val marketConfigurationFactoryProvider: Provider<MarketConfigResolver>
) : Factory<ConfigurationProvider> {
  override fun `get`(): ConfigurationProvider = provideMarketConfiguration(module,
      marketConfigurationFactoryProvider.get())

  public companion object {
    // @JvmStatic lets Java callers invoke create without going through the Companion instance.
    @JvmStatic
    public fun create(module: MarketModule,
        marketConfigurationFactoryProvider: Provider<MarketConfigResolver>):
        MarketConfigurationProviderFactory =
        MarketConfigurationProviderFactory(module, marketConfigurationFactoryProvider)

    public fun provideMarketConfiguration(module: MarketModule,
        marketConfigurationFactory: MarketConfigResolver): ConfigurationProvider =
        Preconditions.checkNotNull(
      module.provideMarketConfiguration(marketConfigurationFactory),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
