/*
 * Supplies ProductListSource instances for Dagger. The static create only records the module and
 * the two providers. get resolves both providers, the api first, and hands them to the static
 * provideOffersService, which delegates to OffersModule and rejects a null result.
 */
package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.ProductListSource
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for ProductListSource; it holds providers, not instances, so every get pulls the
 * current ProductPickerApi and SchedulerProvider and builds a new source.
 */
class OffersServiceFactory(
    private val module: OffersModule,
    private val apiProvider: Provider<ProductPickerApi>,
    private val schedulersProvider: Provider<SchedulerProvider>,
) : Factory<ProductListSource> {
    override fun `get`(): ProductListSource = provideOffersService(
        module = module,
        api = apiProvider.`get`(),
        schedulers = schedulersProvider.`get`(),
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: OffersModule,
            apiProvider: Provider<ProductPickerApi>,
            schedulersProvider: Provider<SchedulerProvider>,
        ): OffersServiceFactory = OffersServiceFactory(
            module = module,
            apiProvider = apiProvider,
            schedulersProvider = schedulersProvider
        )

        // Named arguments map this method's schedulers onto the module's scheduler parameter.
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null, so callers never receive a null source.
        fun provideOffersService(
            module: OffersModule,
            api: ProductPickerApi,
            schedulers: SchedulerProvider,
        ): ProductListSource = Preconditions.checkNotNull(
            module.provideOffersService(
                api = api,
                scheduler = schedulers,
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
