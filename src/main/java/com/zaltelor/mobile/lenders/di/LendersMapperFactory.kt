/*
 * Supplies ResolveDataMapper2 to the graph by reading four Providers and passing their values to
 * LendersModule.provideLendersMapper through the companion's proxy method. One of those Providers
 * yields the LenderCtaMapper, so building this mapper also obtains a CTA mapper from that Provider
 * on every call.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.ui.call.LenderCtaMapper
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory for the ResolveDataMapper2 binding. Each get() reads every Provider afresh and calls the
 * module, so no instance is cached here.
 */
public class LendersMapperFactory(
  private val module: LendersModule,
  private val resourceProviderProvider: Provider<ResourceProvider>,
  private val accountStatusMapperProvider: Provider<AccountStatusMapper>,
  private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
  private val lendersCtaMapperProvider: Provider<LenderCtaMapper>
) : Factory<ResolveDataMapper2> {
  /**
   * Providers are read in the module's parameter order: resources, account status mapper,
   * analytics, then CTA mapper; the four types are distinct, so a mismatch with the module
   * signature shows up as a compile error.
   */
  override fun `get`(): ResolveDataMapper2 =
      proxyProvideLendersMapper(module, resourceProviderProvider.get(),
      accountStatusMapperProvider.get(), resolveAnalyticsProvider.get(),
      lendersCtaMapperProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: LendersModule,
      resourceProviderProvider: Provider<ResourceProvider>,
      accountStatusMapperProvider: Provider<AccountStatusMapper>,
      resolveAnalyticsProvider: Provider<ResolveAnalytics>,
      lendersCtaMapperProvider: Provider<LenderCtaMapper>
    ): LendersMapperFactory = LendersMapperFactory(module, resourceProviderProvider,
        accountStatusMapperProvider, resolveAnalyticsProvider, lendersCtaMapperProvider)

    // Usable without Providers by code that already holds the four values; throws
    // NullPointerException with the quoted message when the module returns null.
    public fun proxyProvideLendersMapper(
      module: LendersModule,
      resourceProvider: ResourceProvider,
      accountStatusMapper: AccountStatusMapper,
      resolveAnalytics: ResolveAnalytics,
      lendersCTAMapper: LenderCtaMapper
    ): ResolveDataMapper2 = Preconditions.checkNotNull(module.provideLendersMapper(resourceProvider,
        accountStatusMapper, resolveAnalytics, lendersCTAMapper),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
