/*
 * Dagger factory for the picker's ProductPickerMapper, which depends on another binding. It keeps
 * a Provider for CtaViewDataMapper and asks it for an instance on every get(). That instance goes
 * to the module method, and the result is null-checked. Because the provider is queried per call,
 * each new mapper receives whatever instance the provider hands out at that moment.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProductPickerViewDataMapperFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<CtaViewDataMapper>
) : Factory<ProductPickerMapper> {
    override fun get() = provideProductPickerViewDataMapper(module, param0.get())

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule, param0: Provider<CtaViewDataMapper>): ProductPickerViewDataMapperFactory =
            ProductPickerViewDataMapperFactory(module, param0)

        // Takes the mapper argument already resolved, so callers holding a CtaViewDataMapper can
        // build the picker mapper without a Provider.
        fun provideProductPickerViewDataMapper(module: ProductPickerModule, param0: CtaViewDataMapper): ProductPickerMapper =
            Preconditions.checkNotNull(
                module.provideProductPickerViewDataMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
