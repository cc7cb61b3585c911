/*
 * Binds the product picker interstitial's mapper and presenter for Dagger.
 * provideCtaViewDataMapper wraps a CtaViewDataMapper in ProductPickerInterstitialViewDataMapper
 * and exposes it as ProductPickerViewDataMapper. provideProductPickerInterstitialPresenter takes
 * that mapper together with the source, scheduler provider and both analytics objects to build the
 * presenter.
 */
package com.zaltelor.mobile.productpicker.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSource
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper.ProductPickerInterstitialViewDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper.ProductPickerViewDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.ProductPickerInterstitialPresenter
import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.Provides

/**
 * A Dagger module used to provide required dependencies.
 */
@dagger.Module
class ProductPickerModule {

    /**
     * There is no scope annotation, so Dagger calls this again for each injection that needs the
     * mapper.
     */
    @Provides
    fun provideCtaViewDataMapper(
        ctaViewDataMapper: CtaViewDataMapper
    ): ProductPickerViewDataMapper =
        ProductPickerInterstitialViewDataMapper(
            ctaViewDataMapper
        )

    /**
     * Parameters go to the presenter constructor in the same order, so a change on either side
     * must keep the types aligned by position.
     */
    @Provides
    fun provideProductPickerInterstitialPresenter(
        getProductPickerInterstitialUseCase: ProductPickerInterstitialSource,
        viewDataMapper: ProductPickerViewDataMapper,
        schedulerProvider: SchedulerProvider,
        productPickerAnalytics: OfferNavigationAnalytics,
        devAnalytics: CrashReporter
    ): ProductPickerInterstitialPresenter =
        ProductPickerInterstitialPresenter(
            getProductPickerInterstitialUseCase,
            viewDataMapper,
            schedulerProvider,
            productPickerAnalytics,
            devAnalytics
        )
}
