/*
 * Dagger factory that hands out the module's CtaViewDataMapper. get() delegates to the static
 * provider, which calls the module and throws if it returned null.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class CtaViewDataMapperFactory(
    private val module: ProductPickerModule
) : Factory<CtaViewDataMapper> {
    override fun get() = provideCtaViewDataMapper(module)


    companion object {
        // Marked static so that generated Java component code can call create without a companion
        // instance. Each factory keeps the module it was built with.
        @JvmStatic
        fun create(module: ProductPickerModule): CtaViewDataMapperFactory = CtaViewDataMapperFactory(module)

        fun provideCtaViewDataMapper(module: ProductPickerModule): CtaViewDataMapper = Preconditions.checkNotNull(
            module.provideCtaViewDataMapper(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
