/*
 * Supplies a RiskyTransactionsViewDataMapper to Dagger by reading a ResourceProvider from its
 * provider and passing it to DashboardModule.provideRiskyTransactionsViewDataMapper on every
 * get(). No instance is kept between calls, so each request goes through the module again.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.openbanking.dashboard.mapping.RiskyTransactionsViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RouterFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>
) : Factory<RiskyTransactionsViewDataMapper> {
  public override fun `get`(): RiskyTransactionsViewDataMapper =
      Companion.provideRouter(module, provider.`get`())

  public companion object {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below.
    public fun provideRouter(module: DashboardModule, resourceProvider: ResourceProvider):
        RiskyTransactionsViewDataMapper =
        Preconditions.checkNotNull(module.provideRiskyTransactionsViewDataMapper(resourceProvider),
            "Cannot return null from a non-@Nullable @Provides method")

    // Only stores its arguments; the provider is resolved later, inside get().
    @JvmStatic
    public fun create(module: DashboardModule, provider: Provider<ResourceProvider>):
        RouterFactory = RouterFactory(module, provider)
  }
}
