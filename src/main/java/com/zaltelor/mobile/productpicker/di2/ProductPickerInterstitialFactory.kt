/*
 * Dagger Factory for ProductPickerInterstitialPresenter. get resolves five providers and passes
 * their values to ProductPickerModule.provideProductPickerInterstitialPresenter: the interstitial
 * source, view data mapper, scheduler provider, navigation analytics and crash reporter. get calls
 * every Provider each time and keeps nothing itself, so each presenter is built from whatever
 * instances those providers return at that moment.
 */
package com.zaltelor.mobile.productpicker.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSource
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper.ProductPickerViewDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.ProductPickerInterstitialPresenter
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProductPickerInterstitialFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<ProductPickerInterstitialSource>,
    private val param1: Provider<ProductPickerViewDataMapper>,
    private val param2: Provider<SchedulerProvider>,
    private val param3: Provider<OfferNavigationAnalytics>,
    private val param4: Provider<CrashReporter>
) : Factory<ProductPickerInterstitialPresenter> {
    override fun `get`(): ProductPickerInterstitialPresenter =
        provideProductPickerInterstitialPresenter(module, param0.get(),
        param1.get(), param2.get(),
        param3.get(), param4.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProductPickerModule,
            param0: Provider<ProductPickerInterstitialSource>,
            param1: Provider<ProductPickerViewDataMapper>,
            param2: Provider<SchedulerProvider>,
            param3: Provider<OfferNavigationAnalytics>,
            param4: Provider<CrashReporter>
        ): ProductPickerInterstitialFactory = ProductPickerInterstitialFactory(
            module, param0, param1, param2,
            param3, param4)

        // Lets the module be called with values that are already resolved. A null result from the
        // module raises a NullPointerException that carries the fixed message.
        fun provideProductPickerInterstitialPresenter(
            module: ProductPickerModule,
            param0: ProductPickerInterstitialSource,
            param1: ProductPickerViewDataMapper,
            param2: SchedulerProvider,
            param3: OfferNavigationAnalytics,
            param4: CrashReporter
        ): ProductPickerInterstitialPresenter =
            Preconditions.checkNotNull(module.provideProductPickerInterstitialPresenter(param0,
                param1, param2, param3, param4),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
