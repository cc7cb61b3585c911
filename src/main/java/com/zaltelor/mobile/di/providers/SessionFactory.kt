/*
 * Builds a SafetyBufferMapper for Dagger by reading a ResourceProvider, a PriceFormatter and a
 * SafetyBufferPreferences from their providers and passing them to
 * DashboardModule.provideSafetyBufferViewDataMapper. The SafetyBufferPreferences comes from the
 * field named analyticsProvider. Each get() resolves all three dependencies and calls the module
 * again, keeping no instance between calls.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.openbanking.dashboard.mapping.SafetyBufferMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SessionFactory(
  private val module: DashboardModule,
  private val provider: Provider<ResourceProvider>,
  private val utilsProvider: Provider<PriceFormatter>,
  private val analyticsProvider: Provider<SafetyBufferPreferences>
) : Factory<SafetyBufferMapper> {
  /**
   * Providers are read in the module method's parameter order: resources, price formatter, then
   * the preferences from analyticsProvider.
   */
  public override fun `get`(): SafetyBufferMapper = Companion.provideSession(module, provider.`get`(),
      utilsProvider.`get`(), analyticsProvider.`get`())

  public companion object {
    // A null returned by the module makes checkNotNull throw a NullPointerException with the
    // message below, so callers never get null.
    public fun provideSession(
      module: DashboardModule,
      resourceProvider: ResourceProvider,
      priceFormatter: PriceFormatter,
      safetyBufferPreferences: SafetyBufferPreferences
    ): SafetyBufferMapper =
        Preconditions.checkNotNull(module.provideSafetyBufferViewDataMapper(resourceProvider,
            priceFormatter, safetyBufferPreferences),
            "Cannot return null from a non-@Nullable @Provides method")

    // create only stores the module and the three providers; none is resolved until get().
    @JvmStatic
    public fun create(
      module: DashboardModule,
      provider: Provider<ResourceProvider>,
      utilsProvider: Provider<PriceFormatter>,
      analyticsProvider: Provider<SafetyBufferPreferences>
    ): SessionFactory = SessionFactory(module, provider, utilsProvider, analyticsProvider)
  }
}
