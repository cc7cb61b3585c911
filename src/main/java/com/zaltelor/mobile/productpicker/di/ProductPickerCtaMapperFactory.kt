/*
 * Supplies a ProductPickerInterstitialDataMapper by taking a ProductPickerCtaDataMapper from its
 * provider and handing it to ProductPickerModule.provideCtaMapper, with a null check on the
 * result.
 */
package com.zaltelor.mobile.productpicker.di

import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.mapper.ProductPickerInterstitialDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProductPickerCtaMapperFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<ProductPickerCtaDataMapper>,
) : Factory<ProductPickerInterstitialDataMapper> {

    /**
     * Nothing is cached, so every get() fetches the CTA mapper again and receives a new
     * ProductPickerInterstitialDataMapperImpl.
     */
    override fun get(): ProductPickerInterstitialDataMapper = proxyProvideCtaMapper(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProductPickerModule,
            param0: Provider<ProductPickerCtaDataMapper>,
        ): ProductPickerCtaMapperFactory = ProductPickerCtaMapperFactory(module, param0)

        // Throws NullPointerException with the given message if provideCtaMapper returns null.
        fun proxyProvideCtaMapper(
            module: ProductPickerModule,
            param0: ProductPickerCtaDataMapper,
        ): ProductPickerInterstitialDataMapper =
            Preconditions.checkNotNull(module.provideCtaMapper(param0), "Cannot return null from a non-@Nullable @Provides method")
    }
}
