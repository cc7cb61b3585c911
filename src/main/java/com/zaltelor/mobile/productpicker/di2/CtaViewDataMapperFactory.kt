/*
 * Dagger Factory that supplies the ProductPickerViewDataMapper. Each get call takes a
 * CtaViewDataMapper from its provider and hands it to
 * ProductPickerModule.provideCtaViewDataMapper. The static create and provideCtaViewDataMapper let
 * callers build the factory, or call the module directly, without a Provider.
 */
package com.zaltelor.mobile.productpicker.di2

import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper.ProductPickerViewDataMapper
import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CtaViewDataMapperFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<CtaViewDataMapper>
) : Factory<ProductPickerViewDataMapper> {
    override fun `get`(): ProductPickerViewDataMapper =
        provideCtaViewDataMapper(module, param0.get())

    public companion object {
        @JvmStatic
        public fun create(module: ProductPickerModule,
            param0: Provider<CtaViewDataMapper>): CtaViewDataMapperFactory =
            CtaViewDataMapperFactory(module, param0)

        public fun provideCtaViewDataMapper(module: ProductPickerModule,
            param0: CtaViewDataMapper): ProductPickerViewDataMapper =
            Preconditions.checkNotNull(module.provideCtaViewDataMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
