/*
 * Wires the interstitial data stack in three steps. The API and scheduler build a DTO source, and
 * the CTA data mapper builds an interstitial data mapper. Those two outputs, together with the
 * scheduler, then build the interstitial source. No method carries a scope annotation, and each
 * creates a new implementation per call.
 */
package com.zaltelor.mobile.productpicker.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSource
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSourceImpl
import com.zaltelor.mobile.offers.productpickerinterstitial.mapper.ProductPickerInterstitialDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.mapper.ProductPickerInterstitialDataMapperImpl
import com.zaltelor.mobile.offers.repository.ProductPickerInterstitialDtoSource
import com.zaltelor.mobile.offers.repository.ProductPickerInterstitialDtoSourceImpl
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.Module
import dagger.Provides

@Module
class ProductPickerModule {

    /**
     * ProductPickerApi and SchedulerProvider are not provided in this module, so the graph must
     * bind them elsewhere.
     */
    @Provides
    fun provideOffersRepository(
        offersApi: ProductPickerApi,
        scheduler: SchedulerProvider,
    ): ProductPickerInterstitialDtoSource = ProductPickerInterstitialDtoSourceImpl(offersApi, scheduler)

    /**
     * Consumes the outputs of the other two methods, so the graph resolves the DTO source and the
     * mapper before this one. The same SchedulerProvider binding also reaches the DTO source.
     */
    @Provides
    fun provideProductPickerUseCase(
        repository: ProductPickerInterstitialDtoSource,
        mapper: ProductPickerInterstitialDataMapper,
        scheduler: SchedulerProvider,
    ): ProductPickerInterstitialSource = ProductPickerInterstitialSourceImpl(repository, mapper, scheduler)

    /**
     * The only input is ProductPickerCtaDataMapper, which must be bound outside this module.
     */
    @Provides
    fun provideCtaMapper(
        ctaDataMapper: ProductPickerCtaDataMapper,
    ): ProductPickerInterstitialDataMapper = ProductPickerInterstitialDataMapperImpl(ctaDataMapper)

}
