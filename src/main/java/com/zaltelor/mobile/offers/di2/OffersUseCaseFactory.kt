/*
 * Supplies the OfferRepository binding. On every call, get pulls a ProductPickerApi and a
 * SchedulerProvider from its providers and passes them through provideOffersUseCase into
 * OffersModule. This class keeps no instance between calls, so each get yields whatever the module
 * builds at that moment.
 */
package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OffersUseCaseFactory(
    private val module: OffersModule,
    private val apiProvider: Provider<ProductPickerApi>,
    private val schedulersProvider: Provider<SchedulerProvider>,
) : Factory<OfferRepository> {
    override fun `get`(): OfferRepository = provideOffersUseCase(
        module = module,
        api = apiProvider.`get`(),
        schedulerProvider = schedulersProvider.`get`(),
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: OffersModule,
            apiProvider: Provider<ProductPickerApi>,
            schedulersProvider: Provider<SchedulerProvider>,
        ): OffersUseCaseFactory = OffersUseCaseFactory(
            module = module,
            apiProvider = apiProvider,
            schedulersProvider = schedulersProvider
        )

        // Static, so a repository can be built from already-resolved dependencies without creating
        // a factory instance. checkNotNull turns a null from the module into an immediate
        // NullPointerException carrying the message below.
        fun provideOffersUseCase(
            module: OffersModule,
            api: ProductPickerApi,
            schedulerProvider: SchedulerProvider,
        ): OfferRepository = Preconditions.checkNotNull(
            module.provideOffersUseCase(
                api = api,
                scheduler = schedulerProvider,
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
