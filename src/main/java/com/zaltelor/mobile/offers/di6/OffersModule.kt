/*
 * Provides the offers objects that this package's factories and subcomponents draw on. Four are
 * built with no arguments, and three are built from ResourceProvider, OfferRepository,
 * SegmentWrapper or AnalyticsTracker taken from the graph. No method carries a scope, so each
 * injection builds a new object.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.b0.navigation.FormCreationNavigator
import dagger.Module
import dagger.Provides

/**
 * This is a class with a no-argument constructor, so the factories hold an instance of it and call
 * the provide methods on that instance.
 */
@Module
class OffersModule() {

    @Provides
    fun provideRouter(): CrossSellTracker {
        return CrossSellTracker()
    }

    @Provides
    fun provideCoordinator(): VerticalWebContentMapper {
        return VerticalWebContentMapper()
    }

    @Provides
    fun provideFlowState(): CtaViewDataMapper { return CtaViewDataMapper() }

    @Provides
    fun provideNavigation(): ExperimentFlags {
        return ExperimentFlags()
    }

    /**
     * This module binds neither argument, so both must be bound by another module in the enclosing
     * graph.
     */
    @Provides
    fun provideOffersPresenter(
        resourceProvider: ResourceProvider,
        offersRepository: OfferRepository
    ): FormCreationNavigator {
        return FormCreationNavigator(resourceProvider, offersRepository)
    }

    /**
     * provideSegmentPresenter also requires SegmentWrapper, so both analytics objects draw on the
     * same binding.
     */
    @Provides
    fun provideSegmentTracker(segmentWrapper: SegmentWrapper, appsflyer: AnalyticsTracker): OfferNavigationAnalytics {
        return OfferNavigationAnalytics(segmentWrapper, appsflyer)
    }

    @Provides
    fun provideSegmentPresenter(
        segmentWrapper: SegmentWrapper
    ): OfferAnalytics {
        return OfferAnalytics(segmentWrapper)
    }
}
