/*
 * Declares Dagger bindings for the dashboard screen, with DashboardAnalytics as the common
 * dependency of most of them. DashboardAnalytics is built from SegmentWrapper and CrashReporter
 * and handed to the donut mappers, the view model and the card view-model factories. The three
 * donut mappers are combined into DashboardViewModelMapper. That mapper, GetDashboardUseCase and
 * DashboardConfigurationProvider all feed DashboardViewModel. Dagger matches each binding by
 * return type, so the method names play no part in resolution.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.dashboard.domain.DashboardRepository as GetDashboardUseCase
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.configuration.DashboardConfigurationProvider
import com.zaltelor.mobile.dashboard.donut.DashboardViewMapper
import com.zaltelor.mobile.dashboard.donut.DashboardViewModel
import com.zaltelor.mobile.dashboard.donut.DashboardViewModelMapper
import com.zaltelor.mobile.dashboard.donut.SecondaryDonutMapper
import com.zaltelor.mobile.dashboard.donut.TertiaryDonutMapper
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwStepMapper
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.EventViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.HistoryViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.SummaryViewModelFactory
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.analytics.NavigationListener
import dagger.Module
import dagger.Provides

@Module
class DashboardPresentationModule {

    /**
     * The configuration provider depends on the same aliased domain use case as the view model,
     * plus profile and first-time-experience use cases.
     */
    @Provides
    fun provideDashboardConfigurationProvider(
        getDashboardUseCase: GetDashboardUseCase,
        getProfileUseCase: ProfileUseCase,
        isFirstTimeExperienceEnabledUseCase: ShouldShowFirstTimeExpUseCase
    ): DashboardConfigurationProvider {
        return DashboardConfigurationProvider(
            getDashboardUseCase,
            getProfileUseCase,
            isFirstTimeExperienceEnabledUseCase
        )
    }

    /**
     * This binding is unscoped, so each consumer gets its own instance. Resolving
     * DashboardViewModel calls this method four times: once for the view model and once for each
     * of the three donut mappers behind DashboardViewModelMapper.
     */
    @Provides
    fun provideDashboardAnalytics(
        segmentWrapper: SegmentWrapper,
        crashlyticsWrapper: CrashReporter
    ): DashboardAnalytics {
        return DashboardAnalytics(segmentWrapper, crashlyticsWrapper)
    }

    /**
     * This method supplies every DashboardViewMapper request. Here that means the first mapper
     * argument of DashboardViewModelMapper.
     */
    @Provides
    fun providePrimaryDonutMapper(
        colorParser: ColorParser,
        resourceProvider: ResourceProvider,
        dashboardAnalytics: DashboardAnalytics
    ): DashboardViewMapper {
        return DashboardViewMapper(colorParser, resourceProvider, dashboardAnalytics)
    }

    @Provides
    fun provideSecondaryDonutMapper(
        dashboardAnalytics: DashboardAnalytics
    ): SecondaryDonutMapper {
        return SecondaryDonutMapper(dashboardAnalytics)
    }

    @Provides
    fun provideTertiaryDonutMapper(
        dashboardAnalytics: DashboardAnalytics
    ): TertiaryDonutMapper {
        return TertiaryDonutMapper(dashboardAnalytics)
    }

    /**
     * SchedulerProvider and NavigationListener have no binding in this class, so the component
     * must supply them from elsewhere. GetDashboardUseCase is the aliased domain
     * DashboardRepository.
     */
    @Provides
    fun provideDashboardViewModel(
        getDashboardUseCase: GetDashboardUseCase,
        dashboardViewModelMapper: DashboardViewModelMapper,
        donutConfigurationService: DashboardConfigurationProvider,
        dashboardAnalytics: DashboardAnalytics,
        schedulerProvider: SchedulerProvider,
        navigationAnalytics: NavigationListener
    ): DashboardViewModel {
        return DashboardViewModel(
            getDashboardUseCase,
            dashboardViewModelMapper,
            donutConfigurationService,
            dashboardAnalytics,
            schedulerProvider,
            navigationAnalytics
        )
    }

    @Provides
    fun provideDashboardViewModelMapper(
        primaryDonutMapper: DashboardViewMapper,
        secondaryDonutMapper: SecondaryDonutMapper,
        tertiaryDonutMapper: TertiaryDonutMapper
    ): DashboardViewModelMapper {
        return DashboardViewModelMapper(primaryDonutMapper, secondaryDonutMapper, tertiaryDonutMapper)
    }

    /**
     * As with the card bindings below, the method name differs from the produced type. Renaming
     * the method changes nothing for Dagger, but changing the return type moves the binding.
     */
    @Provides
    fun provideScoreCardAnalytics(
        dashboardAnalytics: DashboardAnalytics
    ): EventViewModelFactory {
        return EventViewModelFactory(dashboardAnalytics)
    }

    /**
     * The FtwStepMapper produced here becomes the ftwViewModelMapper argument of
     * provideFtwPresenter below. Each FtwViewModelFactory therefore gets a fresh mapper.
     */
    @Provides
    fun provideFtwViewModelMapper(
        resourceProvider: ResourceProvider
    ): FtwStepMapper {
        return FtwStepMapper(resourceProvider)
    }

    @Provides
    fun provideFtwPresenter(
        dashboardAnalytics: DashboardAnalytics,
        ftwViewModelMapper: FtwStepMapper
    ): FtwViewModelFactory {
        return FtwViewModelFactory(dashboardAnalytics, ftwViewModelMapper)
    }

    @Provides
    fun provideActionCardAnalytics(
        dashboardAnalytics: DashboardAnalytics
    ): SummaryViewModelFactory {
        return SummaryViewModelFactory(dashboardAnalytics)
    }

    @Provides
    fun provideFooterCardAnalytics(
        dashboardAnalytics: DashboardAnalytics
    ): HistoryViewModelFactory {
        return HistoryViewModelFactory(dashboardAnalytics)
    }
}
