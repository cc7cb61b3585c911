/*
 * Supplies a ProductPickerInterstitialDtoSource by taking the API and scheduler from their
 * providers and passing them to ProductPickerModule.provideOffersRepository. create only builds
 * the factory, while proxyProvideOffersRepository makes the module call and rejects a null result.
 */
package com.zaltelor.mobile.productpicker.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.ProductPickerInterstitialDtoSource
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OffersRepositoryFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<ProductPickerApi>,
    private val param1: Provider<SchedulerProvider>,
) : Factory<ProductPickerInterstitialDtoSource> {

    /**
     * Nothing is cached here, so each get() asks both providers again, and the module builds a new
     * ProductPickerInterstitialDtoSourceImpl every time.
     */
    override fun get(): ProductPickerInterstitialDtoSource =
        proxyProvideOffersRepository(module, param0.get(), param1.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProductPickerModule,
            param0: Provider<ProductPickerApi>,
            param1: Provider<SchedulerProvider>,
        ): OffersRepositoryFactory = OffersRepositoryFactory(module, param0, param1)

        // Needs no factory instance. checkNotNull throws NullPointerException with the given
        // message if the module returns null.
        fun proxyProvideOffersRepository(
            module: ProductPickerModule,
            param0: ProductPickerApi,
            param1: SchedulerProvider,
        ): ProductPickerInterstitialDtoSource =
            Preconditions.checkNotNull(module.provideOffersRepository(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
    }
}
