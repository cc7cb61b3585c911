/*
 * Supplies a ProductPickerInterstitialSource. It resolves three providers, for the DTO source, the
 * data mapper and the scheduler, and passes their values to
 * ProductPickerModule.provideProductPickerUseCase, rejecting a null result. Resolving the DTO
 * source and mapper providers may in turn run OffersRepositoryFactory and
 * ProductPickerCtaMapperFactory.
 */
package com.zaltelor.mobile.productpicker.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.productpickerinterstitial.ProductPickerInterstitialSource
import com.zaltelor.mobile.offers.productpickerinterstitial.mapper.ProductPickerInterstitialDataMapper
import com.zaltelor.mobile.offers.repository.ProductPickerInterstitialDtoSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProductPickerUseCaseFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<ProductPickerInterstitialDtoSource>,
    private val param1: Provider<ProductPickerInterstitialDataMapper>,
    private val param2: Provider<SchedulerProvider>,
) : Factory<ProductPickerInterstitialSource> {

    /**
     * Providers are read in argument order (source, mapper, scheduler) on every call, and nothing
     * is cached, so each get() may build a whole new chain of source, mapper and use case.
     */
    override fun get(): ProductPickerInterstitialSource =
        proxyProvideProductPickerUseCase(module, param0.get(), param1.get(), param2.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProductPickerModule,
            param0: Provider<ProductPickerInterstitialDtoSource>,
            param1: Provider<ProductPickerInterstitialDataMapper>,
            param2: Provider<SchedulerProvider>,
        ): ProductPickerUseCaseFactory = ProductPickerUseCaseFactory(module, param0, param1, param2)

        // Needs no factory instance. checkNotNull throws NullPointerException with the given
        // message if provideProductPickerUseCase returns null.
        fun proxyProvideProductPickerUseCase(
            module: ProductPickerModule,
            param0: ProductPickerInterstitialDtoSource,
            param1: ProductPickerInterstitialDataMapper,
            param2: SchedulerProvider,
        ): ProductPickerInterstitialSource =
            Preconditions.checkNotNull(module.provideProductPickerUseCase(param0, param1, param2), "Cannot return null from a non-@Nullable @Provides method")
    }
}
