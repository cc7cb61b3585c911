/*
 * Declares how Dagger builds the coaching hub's tracker, mapper, the three use-case sources and
 * the HubViewModelFactory. The use cases take the same repository and scheduler provider types,
 * and the view-model factory consumes the outputs of the other methods, so Dagger resolves those
 * first. No method carries a scope annotation, so each request runs the method again and yields a
 * new object.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.coaching.hub.ui.HubViewModelFactory
import com.zaltelor.mobile.coaching.hub.ui.ViewModelMapper
import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.hub.domain.CategoryDetailSource
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSourceImpl
import com.zaltelor.mobile.hub.domain.CoachingHubCategoryDetailSourceImpl
import com.zaltelor.mobile.hub.domain.CoachingHubMapper
import com.zaltelor.mobile.hub.domain.CoachingHubSource
import com.zaltelor.mobile.hub.domain.CoachingHubSourceImpl
import dagger.Module
import dagger.Provides

@Module
class CoachingModule2 {

    /**
     * The return type is inferred as CoachingTracker, and CoachingAnalyticsFactory depends on that
     * exact type.
     */
    @Provides
    fun provideCoachingAnalytics(
        devAnalytics: CrashReporter,
        segment: SegmentWrapper
    ) = CoachingTracker(devAnalytics, segment)

    /**
     * Takes no dependencies, so it is the one leaf in this module; a new mapper is made on each
     * request.
     */
    @Provides
    fun provideCoachingHubMapper() = CoachingHubMapper()

    /**
     * Exposes the implementation only as CategoryDetailSource, so consumers bind to the interface
     * and the implementation can change here alone.
     */
    @Provides
    fun provideCategoryDetailUseCase(
        repository: CoachingHubRepository,
        mapper: CoachingHubMapper,
        schedulerProvider: SchedulerProvider
    ): CategoryDetailSource = CoachingHubCategoryDetailSourceImpl(
        repository = repository,
        mapper = mapper,
        schedulerProvider = schedulerProvider
    )

    /**
     * Same inputs as the category-detail source, but bound to CoachingHubSource; both get a mapper
     * and scheduler provider from the graph.
     */
    @Provides
    fun provideHomeUseCase(
        repository: CoachingHubRepository,
        mapper: CoachingHubMapper,
        schedulerProvider: SchedulerProvider
    ): CoachingHubSource = CoachingHubSourceImpl(
        repository = repository,
        mapper = mapper,
        schedulerProvider = schedulerProvider
    )

    /**
     * Gathers the home, category-detail and reset sources with a ViewModelMapper and the tracker
     * into one HubViewModelFactory; the return type is inferred as HubViewModelFactory.
     */
    @Provides
    fun provideCoachingViewModel(
        getHomeUseCase: CoachingHubSource,
        getCategoryDetailUseCase: CategoryDetailSource,
        resetCourseUseCase: CoachingCourseResetSource,
        viewModelMapper: ViewModelMapper,
        coachingAnalytics: CoachingTracker
    ) = HubViewModelFactory(
        getHomeUseCase = getHomeUseCase,
        getHubCategoryDetailUseCase = getCategoryDetailUseCase,
        resetCourseUseCase = resetCourseUseCase,
        viewModelMapper = viewModelMapper,
        coachingAnalytics = coachingAnalytics
    )

    /**
     * Unlike the other two sources, the reset source needs no mapper, only the repository and
     * scheduler provider.
     */
    @Provides
    fun provideResetCourseUseCase(
        repository: CoachingHubRepository,
        schedulerProvider: SchedulerProvider
    ): CoachingCourseResetSource = CoachingCourseResetSourceImpl(
        repository = repository,
        schedulerProvider = schedulerProvider
    )
}
