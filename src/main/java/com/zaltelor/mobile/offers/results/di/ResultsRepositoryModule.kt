/*
 * Dagger module binding ResultsRepository to ResultsRepositoryImpl, built from an OfferRepository,
 * a ResultsDataMapper and a SchedulerProvider supplied by the graph. With no scope annotation,
 * each request constructs a new instance.
 */
package com.zaltelor.mobile.offers.results.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.results.repository2.ResultsRepository
import com.zaltelor.mobile.offers.results.repository2.ResultsRepositoryImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import dagger.Module
import dagger.Provides

@Module
@Suppress("unused")
class ResultsRepositoryModule {

    @Provides
    fun provideRepository(
        offersRepository: OfferRepository,
        mapper: ResultsDataMapper,
        scheduler: SchedulerProvider
    ): ResultsRepository {
        return ResultsRepositoryImpl(offersRepository, mapper, scheduler)
    }
}
