/*
 * Dagger module that binds the results interfaces to their internal implementations, so that
 * callers depend only on VerticalSelector and ResultsSource. Neither method carries a scope
 * annotation, so Dagger calls it again for every injection.
 */
package com.zaltelor.mobile.offers.di3

import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.offers.results.ResultsSourceImpl
import com.zaltelor.mobile.offers.results.VerticalSelector
import com.zaltelor.mobile.offers.results.VerticalSelectorImpl

@Module
class OffersModule {
    @Provides
    fun provideVerticalSelector(
        offersRepository: OfferRepository
    ): VerticalSelector {
        return VerticalSelectorImpl(offersRepository)
    }

    /**
     * The argument order matches ResultsSourceImpl's constructor: repository, then mapper, then
     * scheduler.
     */
    @Provides
    fun provideResultsSource(
        offersRepository: OfferRepository,
        mapper: ResultsDataMapper,
        scheduler: SchedulerProvider
    ): ResultsSource {
        return ResultsSourceImpl(offersRepository, mapper, scheduler)
    }
}
