/*
 * Builds a ReAuthBannerViewDataMapper for Dagger by reading a ResourceProvider and a
 * ShowEnhancedOffersUseCase from their providers and passing both to
 * DashboardModule.provideReAuthBannerViewDataMapper. Each get() resolves the two dependencies
 * again and calls the module again, so this class keeps no instance between calls.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.openbanking.dashboard.mapping.ReAuthBannerViewDataMapper
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ConfigFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>,
  private val configProvider: Provider<ShowEnhancedOffersUseCase>
) : Factory<ReAuthBannerViewDataMapper> {
  /**
   * Both providers are read on every call, resource provider first, in the order the module method
   * takes them.
   */
  public override fun `get`(): ReAuthBannerViewDataMapper =
      Companion.provideConfig(module, provider.`get`(), configProvider.`get`())

  public companion object {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below, so a null never reaches an injection site.
    public fun provideConfig(
      module: DashboardModule,
      resourceProvider: ResourceProvider,
      showEnhancedOffersUseCase: ShowEnhancedOffersUseCase
    ): ReAuthBannerViewDataMapper =
        Preconditions.checkNotNull(module.provideReAuthBannerViewDataMapper(resourceProvider,
            showEnhancedOffersUseCase),
            "Cannot return null from a non-@Nullable @Provides method")

    // create only stores the module and providers; neither provider is read until get() runs.
    @JvmStatic
    public fun create(
      module: DashboardModule,
      provider: Provider<ResourceProvider>,
      configProvider: Provider<ShowEnhancedOffersUseCase>
    ): ConfigFactory = ConfigFactory(module, provider, configProvider)
  }
}
