/*
 * Produces MarketManager for Dagger from two Providers: get() reads a SimMarketProvider and a
 * PreferencesHolder, then calls MarketModule.provideMarketProvider through the companion helper.
 * That helper throws a NullPointerException if the module returns null. The factory keeps no
 * instance, so the @Singleton scope on the module method must be applied by whatever wraps this
 * factory, or each get() builds a new MarketManager.
 */
package com.zaltelor.mobile.market.di

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.market2.SimMarketProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class MarketProviderFactory(
  private val module: MarketModule,
  private val localMarketProviderProvider: Provider<SimMarketProvider>,
  private val userPreferencesProvider: Provider<PreferencesHolder>
) : Factory<MarketManager> {
  /**
   * Both Providers are resolved on every call, SimMarketProvider first.
   */
  override fun `get`(): MarketManager = provideMarketProvider(module,
      localMarketProviderProvider.get(), userPreferencesProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: MarketModule,
      localMarketProviderProvider: Provider<SimMarketProvider>,
      userPreferencesProvider: Provider<PreferencesHolder>
    ): MarketProviderFactory = MarketProviderFactory(module, localMarketProviderProvider,
        userPreferencesProvider)

    public fun provideMarketProvider(
      module: MarketModule,
      localMarketProvider: SimMarketProvider,
      userPreferences: PreferencesHolder
    ): MarketManager = Preconditions.checkNotNull(
      module.provideMarketProvider(localMarketProvider, userPreferences),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
