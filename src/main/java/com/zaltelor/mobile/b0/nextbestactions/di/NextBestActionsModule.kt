/*
 * Dagger module that supplies the next best actions screen's analytics, mapper and view model.
 * None of its methods has a scope annotation, so each request builds a new object. The view model
 * method takes the mapper and analytics that the other two methods produce, so the graph resolves
 * those first.
 */
package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapper
import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapperImpl
import com.zaltelor.mobile.offers.nextbestactions.presentation.NextBestActionsViewModel
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import dagger.Module
import dagger.Provides

@Module
class NextBestActionsModule {

    @Provides
    fun provideNextBestActionsAnalytics(
        segmentWrapper: SegmentWrapper) = NextBestActionAnalytics(segmentWrapper)

    /**
     * The declared return type is the interface, so consumers bind to NextBestActionsMapper rather
     * than the implementation.
     */
    @Provides
    fun provideCtaViewDataMapper(ctaViewDataMapper: CtaViewDataMapper): NextBestActionsMapper =
        NextBestActionsMapperImpl(ctaViewDataMapper)

    /**
     * The arguments are passed by position: repository, mapper, scheduler provider, then
     * analytics. Reordering the constructor parameters would need this call changed to match.
     */
    @Provides
    fun provideNextBestActionsPresenter(
        getNextBestActionsUseCase: NextBestActionsRepository,
        nextBestActionsViewDataMapper: NextBestActionsMapper,
        schedulerProvider: SchedulerProvider,
        nextBestActionsAnalytics: NextBestActionAnalytics
    ) = NextBestActionsViewModel(getNextBestActionsUseCase, nextBestActionsViewDataMapper, schedulerProvider, nextBestActionsAnalytics)
}
