/*
 * Tells Dagger how to build the ineligible-offers gateway and its mapper, binding each interface
 * to IneligibleOffersListRepository and IneligibleOffersDataMapper.
 */
package com.zaltelor.mobile.offers.ineligible.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListGateway
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListRepository
import com.zaltelor.mobile.offers.ineligible.mapping.IneligibleOffersDataMapper
import com.zaltelor.mobile.offers.ineligible.mapping.IneligibleOffersMapper
import dagger.Module
import dagger.Provides

@Module
class IneligibleOffersModule {

    /**
     * Needs an IneligibleOffersMapper, which provideIneligibleOffersMapper below supplies, so the
     * graph must also offer an OfferRepository and a SchedulerProvider.
     */
    @Provides
    fun provideIneligibleOffersGateway(
        offersRepository: OfferRepository,
        mapper: IneligibleOffersMapper,
        schedulerProvider: SchedulerProvider
    ): IneligibleOffersListGateway = IneligibleOffersListRepository(
        offersRepository,
        mapper,
        schedulerProvider
    )

    /**
     * Has no scope annotation, so each request creates a new mapper from the injected
     * ResultsDataMapper and CtaDataMapper.
     */
    @Provides
    fun provideIneligibleOffersMapper(
        resultsDataMapper: ResultsDataMapper,
        ctaDataMapper: CtaDataMapper
    ): IneligibleOffersMapper = IneligibleOffersDataMapper(
        resultsDataMapper,
        ctaDataMapper
    )

}
