/*
 * Builds the AnalyticsTracker binding for a Dagger graph. The factory holds a ProvidersModule and
 * four Providers, and each get() call pulls one value from every Provider and hands them to
 * provideInstance. provideInstance forwards them to ProvidersModule.provideApplicationTracker and
 * rejects a null result. Nothing is cached, so every get() resolves the Providers again and asks
 * the module for another tracker.
 */
package com.zaltelor.mobile.analytics.provider

import android.app.Application
import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ApplicationTrackerFactory(
    private val module: ProvidersModule,
    private val applicationProvider: Provider<Application>,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
    private val marketProvider: Provider<MarketManager>,
    private val flipperBridgeProvider: Provider<AnalyticsService>
) : Factory<AnalyticsTracker> {
  /**
   * Kotlin evaluates call arguments left to right, so the Providers are queried in this order:
   * application, build info, market, then the AnalyticsService.
   */
  public override fun get(): AnalyticsTracker =
      provideInstance(module, applicationProvider.get(), buildInfoProvider.get(), marketProvider.get(),
      flipperBridgeProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ProvidersModule,
      applicationProvider: Provider<Application>,
      buildInfoProvider: Provider<BuildInfoProvider>,
      marketProvider: Provider<MarketManager>,
      flipperBridgeProvider: Provider<AnalyticsService>
    ): ApplicationTrackerFactory = ApplicationTrackerFactory(module, applicationProvider, buildInfoProvider,
        marketProvider, flipperBridgeProvider)

    // This method is not @JvmStatic like create, so Java callers reach it through Companion. It
    // throws NullPointerException with the message below if the module returns null.
    public fun provideInstance(
      module: ProvidersModule,
      application: Application,
      buildInfoProvider: BuildInfoProvider,
      marketProvider: MarketManager,
      flipperBridge: AnalyticsService
    ): AnalyticsTracker = Preconditions.checkNotNull(module.provideApplicationTracker(application,
      buildInfoProvider, marketProvider, flipperBridge),
      "Cannot return null from a non-@Nullable @Provides method")
  }
}
