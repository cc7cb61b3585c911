/*
 * Supplies the BlueshiftApi binding, which consumes the AppConfiguration produced by
 * BlueshiftConfigurationProviderFactory. get() reads a Context, that configuration, a
 * MarketManager and an AnalyticsService from its Providers. provideInstance then hands them to
 * ProvidersModule.provideBlueshiftTracker and null-checks the result. Each get() calls
 * blueshiftConfigurationProvider.get() again, so the configuration is resolved anew for every
 * tracker.
 */
package com.zaltelor.mobile.analytics.provider

import android.content.Context
import com.zaltelor.mobile.app.config.AppConfiguration
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.market2.MarketManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BlueshiftTrackerFactory(
    private val module: ProvidersModule,
    private val contextProvider: Provider<Context>,
    private val blueshiftConfigurationProvider: Provider<AppConfiguration>,
    private val marketProvider: Provider<MarketManager>,
    private val flipperBridgeProvider: Provider<AnalyticsService>
) : Factory<BlueshiftApi> {
  /**
   * Arguments are evaluated left to right, so context is resolved first and the AnalyticsService
   * last.
   */
  public override fun get(): BlueshiftApi = provideInstance(module, contextProvider.get(),
      blueshiftConfigurationProvider.get(), marketProvider.get(), flipperBridgeProvider.get())

  public companion object {
    // create only stores the Providers without calling them, so no dependency is resolved until
    // get() runs.
    @JvmStatic
    public fun create(
      module: ProvidersModule,
      contextProvider: Provider<Context>,
      blueshiftConfigurationProvider: Provider<AppConfiguration>,
      marketProvider: Provider<MarketManager>,
      flipperBridgeProvider: Provider<AnalyticsService>
    ): BlueshiftTrackerFactory = BlueshiftTrackerFactory(module, contextProvider, blueshiftConfigurationProvider,
        marketProvider, flipperBridgeProvider)

    public fun provideInstance(
      module: ProvidersModule,
      context: Context,
      blueshiftConfigurationProvider: AppConfiguration,
      marketProvider: MarketManager,
      flipperBridge: AnalyticsService
    ): BlueshiftApi = Preconditions.checkNotNull(module.provideBlueshiftTracker(context,
        blueshiftConfigurationProvider, marketProvider, flipperBridge),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
