/*
 * Dagger factory that produces a LenderCtaMapper by passing a ResolveAnalytics and a
 * ResourceProvider, read from their Providers on each get(), to
 * LendersModule.provideLendersCtaMapper.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.ui.call.LenderCtaMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LendersCtaMapperFactory(
  private val module: LendersModule,
  private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
  private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<LenderCtaMapper> {
  /**
   * Argument order matches the module method, analytics first and resources second; the proxy's
   * null check throws NullPointerException if the module returns null.
   */
  override fun `get`(): LenderCtaMapper = proxyProvideLendersCtaMapper(module,
      resolveAnalyticsProvider.get(), resourceProviderProvider.get())

  public companion object {
    // Only constructs the factory; no Provider is read until get() runs.
    @JvmStatic
    public fun create(
      module: LendersModule,
      resolveAnalyticsProvider: Provider<ResolveAnalytics>,
      resourceProviderProvider: Provider<ResourceProvider>
    ): LendersCtaMapperFactory = LendersCtaMapperFactory(module, resolveAnalyticsProvider,
        resourceProviderProvider)

    public fun proxyProvideLendersCtaMapper(
      module: LendersModule,
      resolveAnalytics: ResolveAnalytics,
      resourceProvider: ResourceProvider
    ): LenderCtaMapper = Preconditions.checkNotNull(module.provideLendersCtaMapper(resolveAnalytics,
        resourceProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
