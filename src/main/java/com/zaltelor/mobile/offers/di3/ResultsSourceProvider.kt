/*
 * Dagger factory that produces a ResultsSource through OffersModule.provideResultsSource. The
 * static create method builds it from the module and three Providers. Each get() then pulls a
 * value from every Provider and passes them, in the order repository, mapper, scheduler, to the
 * static provideResultsSource, which rejects a null result from the module.
 */
package com.zaltelor.mobile.offers.di3

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.results.ResultsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResultsSourceProvider(
    private val module: OffersModule,
    private val param0: Provider<OfferRepository>,
    private val param1: Provider<ResultsDataMapper>,
    private val param2: Provider<SchedulerProvider>
) : Factory<ResultsSource> {

    /**
     * All three Providers are resolved on every call and nothing is cached, so each call builds a
     * new ResultsSource.
     */
    override fun get(): ResultsSource {
        return provideResultsSource(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: OffersModule,
            param0: Provider<OfferRepository>,
            param1: Provider<ResultsDataMapper>,
            param2: Provider<SchedulerProvider>
        ): ResultsSourceProvider {
            return ResultsSourceProvider(module, param0, param1, param2)
        }

        fun provideResultsSource(
            module: OffersModule,
            param0: OfferRepository,
            param1: ResultsDataMapper,
            param2: SchedulerProvider
        ): ResultsSource {
            // A null from the module becomes a NullPointerException carrying this message, rather
            // than reaching a caller that expects a non-null value.
            return Preconditions.checkNotNull(
                module.provideResultsSource(param0, param1, param2),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
