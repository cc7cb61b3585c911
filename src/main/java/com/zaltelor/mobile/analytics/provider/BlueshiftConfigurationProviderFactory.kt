/*
 * Supplies the AppConfiguration binding. get() pulls a MarketManager and a BuildInfoProvider from
 * its Providers and passes them through provideInstance to
 * ProvidersModule.provideBlueshiftConfigurationProvider, which builds a MarketAppConfiguration. A
 * fresh configuration is built on every get() call.
 */
package com.zaltelor.mobile.analytics.provider

import com.zaltelor.mobile.app.config.AppConfiguration
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BlueshiftConfigurationProviderFactory(
    private val module: ProvidersModule,
    private val marketProvider: Provider<MarketManager>,
    private val buildInfoProvider: Provider<BuildInfoProvider>
) : Factory<AppConfiguration> {
  public override fun get(): AppConfiguration = provideInstance(module, marketProvider.get(),
      buildInfoProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ProvidersModule,
      marketProvider: Provider<MarketManager>,
      buildInfoProvider: Provider<BuildInfoProvider>
    ): BlueshiftConfigurationProviderFactory =
        BlueshiftConfigurationProviderFactory(module, marketProvider, buildInfoProvider)

    // Preconditions.checkNotNull turns a null module result into a NullPointerException with the
    // message below, so callers never receive a null AppConfiguration.
    public fun provideInstance(
      module: ProvidersModule,
      marketProvider: MarketManager,
      buildInfoProvider: BuildInfoProvider
    ): AppConfiguration = Preconditions.checkNotNull(
        module.provideBlueshiftConfigurationProvider(marketProvider, buildInfoProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
