/*
 * Declares how the ineligible offers mapper and presenter are built. The mapper is an
 * IneligibleOffersDataMapperImpl wrapping a CtaViewDataMapper. The presenter takes that mapper
 * plus the gateway, scheduler provider and analytics. Neither method has a scope annotation, and
 * each call constructs a new instance.
 */
package com.zaltelor.mobile.ineligibleoffers.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersListViewDataMapper
import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersDataMapperImpl
import com.zaltelor.mobile.action.switchmap.IneligibleOffersListPresenter
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListGateway
import dagger.Module
import dagger.Provides

@Module
class IneligibleOffersModule {

    @Provides
    fun provideIneligibleOffersListViewDataMapper(
        ctaViewDataMapper: CtaViewDataMapper
    ): IneligibleOffersListViewDataMapper = IneligibleOffersDataMapperImpl(ctaViewDataMapper)

    /**
     * Depends on the mapper binding, so the method above feeds into this one.
     */
    @Provides
    fun provideIneligibleOffersListPresenter(
        getIneligibleOffersListUseCase: IneligibleOffersListGateway,
        ineligibleOffersListViewDataMapper: IneligibleOffersListViewDataMapper,
        schedulerProvider: SchedulerProvider,
        ineligibleOffersAnalytics: OfferAnalytics
    ): IneligibleOffersListPresenter = IneligibleOffersListPresenter(
        getIneligibleOffersListUseCase,
        ineligibleOffersListViewDataMapper,
        schedulerProvider,
        ineligibleOffersAnalytics
    )

}
