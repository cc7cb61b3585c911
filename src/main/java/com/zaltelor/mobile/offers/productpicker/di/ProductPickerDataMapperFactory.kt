/*
 * Supplies ProductPickerDataMapper instances. On every get() it resolves the CTA mapper Provider,
 * passes the result to OffersModule.provideProductPickerDataMapper and checks that the result is
 * not null.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProductPickerDataMapperFactory(
    private val module: OffersModule,
    private val param0: Provider<ProductPickerCtaDataMapper>,
) : Factory<ProductPickerDataMapper> {
    /**
     * The Provider is asked again on each call, so each data mapper gets whatever CTA mapper
     * instance the Provider yields at that moment.
     */
    override fun `get`(): ProductPickerDataMapper =
        provideProductPickerDataMapper(module, param0.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: OffersModule,
            param0: Provider<ProductPickerCtaDataMapper>,
        ): ProductPickerDataMapperFactory = ProductPickerDataMapperFactory(module,
            param0)

        // Takes an already resolved CTA mapper, so callers holding an instance can skip the
        // Provider.
        public fun provideProductPickerDataMapper(
            module: OffersModule,
            param0: ProductPickerCtaDataMapper,
        ): ProductPickerDataMapper =
            Preconditions.checkNotNull(module.provideProductPickerDataMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
