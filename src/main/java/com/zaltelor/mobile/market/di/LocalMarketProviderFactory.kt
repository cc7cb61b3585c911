/*
 * Builds a SimMarketProvider for Dagger by reading a Context from its Provider on every get() and
 * passing it to MarketModule.provideLocalMarketProvider. The companion's create wires a factory
 * from a module and a Provider, and its helper throws a NullPointerException with the quoted
 * message if the module returns null.
 */
package com.zaltelor.mobile.market.di

import android.content.Context
import com.zaltelor.mobile.market2.SimMarketProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LocalMarketProviderFactory(
  private val module: MarketModule,
  private val contextProvider: Provider<Context>
) : Factory<SimMarketProvider> {
  /**
   * Nothing is cached here: each call asks the Provider for a Context again and builds a new
   * instance.
   */
  override fun `get`(): SimMarketProvider = provideLocalMarketProvider(module, contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: MarketModule, contextProvider: Provider<Context>):
        LocalMarketProviderFactory = LocalMarketProviderFactory(module, contextProvider)

    public fun provideLocalMarketProvider(module: MarketModule, context: Context): SimMarketProvider
        = Preconditions.checkNotNull(
      module.provideLocalMarketProvider(context),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
