/*
 * Produces a ReferralViewMapper for Dagger. Each get() fetches a DensityProvider and a
 * ResourceProvider from their providers and hands them to
 * ResolveReferralModule.provideReferralMapper, which constructs a new mapper. No instance is kept,
 * so repeated get() calls build separate mappers.
 */
package com.zaltelor.mobile.resolve.referral.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReferralMapperFactory(
  private val module: ResolveReferralModule,
  private val densityHelperProvider: Provider<DensityProvider>,
  private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<ReferralViewMapper> {
  override fun get(): ReferralViewMapper =
      provideReferralMapper(
          module, densityHelperProvider.get(), resourceProviderProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(
      module: ResolveReferralModule,
      densityHelperProvider: Provider<DensityProvider>,
      resourceProviderProvider: Provider<ResourceProvider>
    ): ReferralMapperFactory = ReferralMapperFactory(
        module, densityHelperProvider, resourceProviderProvider
    )

    // Usable without providers when both dependencies are already at hand. The argument order
    // matches the module method, density first and then resources. Preconditions.checkNotNull
    // throws a NullPointerException carrying the message below if the module returns null.
    fun provideReferralMapper(
      module: ResolveReferralModule,
      densityHelper: DensityProvider,
      resourceProvider: ResourceProvider
    ): ReferralViewMapper =
        Preconditions.checkNotNull(
            module.provideReferralMapper(densityHelper, resourceProvider),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
