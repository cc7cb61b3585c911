/*
 * Declares Dagger bindings for the offers filter. One method builds the OffersFilterTracker from
 * the segment wrapper, crash reporting and experiment flags, and another exposes
 * FilterViewMapperImpl under the FilterViewMapper type. A third assembles a FilterViewModel from a
 * results source, a vertical selector, the mapper, schedulers, a selection mapper, the tracker and
 * crash reporting. The tracker and mapper bindings feed that third method, so Dagger resolves them
 * before constructing the view model. No method carries a scope annotation, so each injection gets
 * a newly constructed object.
 */
package com.zaltelor.mobile.offers.di.analytics

import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.offers.results.VerticalSelector
import com.zaltelor.mobile.offers.filter.analytics.OffersFilterTracker
import com.zaltelor.mobile.offers.results.filter.mapping.FilterSelectionMapper
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapperImpl
import com.zaltelor.mobile.offers.results.filter.presentation.FilterViewModel
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

@Module
class FilterModule {
    @Provides
    fun provideFilterAnalytics(
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter,
        offersExperimentService: ExperimentFlags
    ): OffersFilterTracker {
        return OffersFilterTracker(
            segmentWrapper,
            devAnalytics,
            offersExperimentService
        )
    }

    /**
     * Returning the FilterViewMapper type lets consumers such as provideFilterPresenter depend on
     * it, while only this line names the implementation class.
     */
    @Provides
    fun provideFilterViewDataMapper(
        offersExperimentService: ExperimentFlags
    ): FilterViewMapper {
        return FilterViewMapperImpl(offersExperimentService)
    }

    @Provides
    fun provideFilterPresenter(
        getFilterUseCase: ResultsSource,
        cacheFilterUseCase: VerticalSelector,
        filterViewDataMapper: FilterViewMapper,
        schedulerProvider: SchedulerProvider,
        filterSubmissionUtility: FilterSelectionMapper,
        filterAnalytics: OffersFilterTracker,
        devAnalytics: CrashReporter
    ): FilterViewModel {
        return FilterViewModel(
            getFilterUseCase,
            cacheFilterUseCase,
            filterViewDataMapper,
            schedulerProvider,
            filterSubmissionUtility,
            filterAnalytics,
            devAnalytics
        )
    }
}
