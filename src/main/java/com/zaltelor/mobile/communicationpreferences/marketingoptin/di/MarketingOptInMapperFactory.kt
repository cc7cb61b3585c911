/*
 * Supplies a DtoToDataMapper to the dependency graph by calling the module's provideMapper on
 * every get, with no providers needed because the mapper takes no arguments.
 */
package com.zaltelor.mobile.communicationpreferences.marketingoptin.di

import com.zaltelor.mobile.marketingoptin.domain.mapper.DtoToDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MarketingOptInMapperFactory(
    private val `module`: MarketingOptInModule
) : Factory<DtoToDataMapper> {
  override fun get(): DtoToDataMapper = proxyProvideMapper(module)

  companion object {
    @JvmStatic
    fun create(`module`: MarketingOptInModule): MarketingOptInMapperFactory =
        MarketingOptInMapperFactory(module)

    // A null from the module raises a NullPointerException carrying the fixed message.
    fun proxyProvideMapper(`module`: MarketingOptInModule): DtoToDataMapper =
        Preconditions.checkNotNull(
            module.provideMapper(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
