/*
 * Declares how Dagger builds three offers bindings. The selector and the results repository both
 * take an OfferRepository. The results repository also takes the ResultsDataMapper made by the
 * second method, so Dagger resolves that mapper before building the repository. No method carries
 * a scope annotation, so each call returns a new instance.
 */
package com.zaltelor.mobile.offers.di4

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapperImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.results.repository.OffersVerticalAction
import com.zaltelor.mobile.offers.results.repository.OffersVerticalSelector
import com.zaltelor.mobile.offers.results.repository.ResultsRepository
import com.zaltelor.mobile.offers.results.repository.ResultsRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class OffersModule {
    @Provides
    fun provideOffersUseCase(offersRepository: OfferRepository): OffersVerticalAction = OffersVerticalSelector(offersRepository)

    @Provides
    fun provideResultsDataMapper(ctaDataMapper: CtaDataMapper): ResultsDataMapper = ResultsDataMapperImpl(
        ctaDataMapper
    )
    /**
     * The return type is ResultsRepository, so callers get the implementation only through that
     * interface.
     */
    @Provides
    fun provideResultsInteractor(
        repository: OfferRepository,
        mapper: ResultsDataMapper,
        scheduler: SchedulerProvider
    ): ResultsRepository = ResultsRepositoryImpl(
        repository,
        mapper,
        scheduler
    )
}
