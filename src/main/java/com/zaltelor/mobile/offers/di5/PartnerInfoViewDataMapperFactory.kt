/*
 * Dagger factory for PartnerInfoMapper that needs no providers. get and the static provide both
 * call the module's no-argument method and throw if it returns null, while create just wraps the
 * module.
 */
package com.zaltelor.mobile.offers.di5

import com.zaltelor.mobile.offers.details.mapping.PartnerInfoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

public class PartnerInfoViewDataMapperFactory(
    private val module: OffersDetailsModule
) : Factory<PartnerInfoMapper> {
    /**
     * Yields a new PartnerInfoDataMapper on every call.
     */
    override fun `get`(): PartnerInfoMapper = Companion.provide(module)

    public companion object {
        @JvmStatic
        public fun create(module: OffersDetailsModule): PartnerInfoViewDataMapperFactory =
                PartnerInfoViewDataMapperFactory(module)

        public fun provide(module: OffersDetailsModule): PartnerInfoMapper =
                Preconditions.checkNotNull(module.providePartnerInfoViewDataMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
