/*
 * Factory for the CTA mapper binding. get() and the static helper both call
 * OffersModule.provideCtaDataMapper, and Preconditions.checkNotNull rejects a null result.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ProductPickerCtaDataMapperFactory(
    private val module: OffersModule,
) : Factory<ProductPickerCtaDataMapper> {
    override fun `get`(): ProductPickerCtaDataMapper = provideCtaDataMapper(module)

    public companion object {
        @JvmStatic
        public fun create(module: OffersModule): ProductPickerCtaDataMapperFactory =
            ProductPickerCtaDataMapperFactory(module)

        // Shared by get() and by callers that already hold the module, and a null result throws
        // NullPointerException with the given message.
        public fun provideCtaDataMapper(module: OffersModule): ProductPickerCtaDataMapper =
            Preconditions.checkNotNull(module.provideCtaDataMapper(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
