/*
 * Supplies an EnhancedOffersSection from AccountModule.provideEnhancedOffersViewModel using a
 * ResourceProvider, a ShowEnhancedOffersUseCase and a MarketingConsentUpdater. The factory keeps a
 * Provider for each. get() resolves them and passes the values to provideGateway, which calls the
 * module and checks the result for null.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.EnhancedOffersSection
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GatewayFactory(
  private val module: AccountModule,
  private val coreProvider: Provider<ResourceProvider>,
  private val gatewaySource: Provider<ShowEnhancedOffersUseCase>,
  private val clock: Provider<MarketingConsentUpdater>,
) : Factory<EnhancedOffersSection> {
  /**
   * On every call the three Providers are resolved in constructor order: coreProvider, then
   * gatewaySource, then clock.
   */
  override fun get(): EnhancedOffersSection {
    return provideGateway(module, coreProvider.get(), gatewaySource.get(), clock.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      coreProvider: Provider<ResourceProvider>,
      gatewaySource: Provider<ShowEnhancedOffersUseCase>,
      clock: Provider<MarketingConsentUpdater>,
    ): GatewayFactory = GatewayFactory(module, coreProvider, gatewaySource, clock)

    fun provideGateway(
      module: AccountModule,
      coreProvider: ResourceProvider,
      gatewaySource: ShowEnhancedOffersUseCase,
      clock: MarketingConsentUpdater,
    ): EnhancedOffersSection =
      Preconditions.checkNotNull(module.provideEnhancedOffersViewModel(coreProvider, gatewaySource,
      clock), "Cannot return null from a non-@Nullable @Provides method")
  }
}
