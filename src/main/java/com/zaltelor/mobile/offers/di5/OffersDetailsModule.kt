/*
 * Dagger module that binds the offer details collaborators: a PartnerDetailsLoader backed by
 * DefaultOfferDetailsMapper, a PartnerInfoMapper, the DetailsPresenter and OffersDetailsAnalytics.
 * The loader method consumes the PartnerInfoMapper this module provides, and the presenter
 * consumes both the loader and the analytics, so the graph resolves those first. The factories in
 * this package call these methods directly. None of them carries a scope annotation, so each
 * request builds a fresh object.
 */
package com.zaltelor.mobile.offers.di5

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.offers.details.analytics.OffersDetailsAnalytics
import com.zaltelor.mobile.offers.details.mapping.DefaultOfferDetailsMapper
import com.zaltelor.mobile.offers.details.mapping.PartnerDetailsLoader
import com.zaltelor.mobile.offers.details.mapping.PartnerInfoDataMapper
import com.zaltelor.mobile.offers.details.mapping.PartnerInfoMapper
import com.zaltelor.mobile.offeraction.switchmap.DetailsPresenter
import com.zaltelor.mobile.offers.details.OfferAction
import com.zaltelor.mobile.offers.details.OfferDetailsSource
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import dagger.Module
import dagger.Provides

@Module
class OffersDetailsModule {

    /**
     * Binds the PartnerDetailsLoader interface to the DefaultOfferDetailsMapper implementation,
     * passing the five inputs through unchanged.
     */
    @Provides
    fun providePartnerDetailsLoader(
        ctaViewDataMapper: CtaViewDataMapper,
        resultsHelpViewDataMapper: VerticalWebContentMapper,
        partnerInfoViewDataMapper: PartnerInfoMapper,
        resourceProvider: ResourceProvider
        ,
        colorParser: ColorParser
    ): PartnerDetailsLoader {
        return DefaultOfferDetailsMapper(
            ctaViewDataMapper,
            resultsHelpViewDataMapper,
            partnerInfoViewDataMapper,
            resourceProvider
        ,
            colorParser
        )
    }

    /**
     * Takes no inputs, so its factory needs only the module.
     */
    @Provides
    fun providePartnerInfoViewDataMapper(): PartnerInfoMapper {
        return PartnerInfoDataMapper()
    }

    /**
     * Every presenter dependency is resolved from the graph; the OfferDetailsSource, OfferAction
     * and OfferAnalytics bindings come from outside this module.
     */
    @Provides
    fun provideDetailsPresenter(
        mapper: PartnerDetailsLoader,
        detailsUseCase: OfferDetailsSource,
        schedulerProvider: SchedulerProvider,
        detailsAnalytics: OffersDetailsAnalytics,
        ineligibleOffersAnalytics: OfferAnalytics,
        clearOffersDetailsUseCase: OfferAction
    ): DetailsPresenter {
        return DetailsPresenter(mapper, detailsUseCase, schedulerProvider, detailsAnalytics, ineligibleOffersAnalytics, clearOffersDetailsUseCase)
    }

    /**
     * Also reached through DetailsAnalyticsFactory.provide, which rejects a null result.
     */
    @Provides
    fun provideDetailsAnalytics(
        segmentWrapper: SegmentWrapper,
        appsflyer: AnalyticsTracker,
        devAnalytics: CrashReporter,
        offersExperimentService: ExperimentFlags
    ): OffersDetailsAnalytics {
        return OffersDetailsAnalytics(segmentWrapper, appsflyer, devAnalytics, offersExperimentService)
    }
}
