/*
 * Dagger factory for CtaDataMapper with no dependency beyond the module: each get calls
 * provideConfig, which returns module.provideConfig() and throws if that result is null.
 */
package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ProvidedItemFactory(private val module: OffersModule) : Factory<CtaDataMapper> {
    override fun `get`(): CtaDataMapper = provideConfig(module)

    companion object Creator {
        @JvmStatic
        fun create(module: OffersModule): ProvidedItemFactory = ProvidedItemFactory(module)

        fun provideConfig(module: OffersModule): CtaDataMapper = Preconditions.checkNotNull(
            module.provideConfig(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
