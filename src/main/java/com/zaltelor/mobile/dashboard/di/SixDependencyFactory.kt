/*
 * Assembles the DashboardViewModel, the factory with the most inputs among those shown. It takes a
 * DashboardRepository, a DashboardViewModelMapper, a DashboardConfigurationProvider, a
 * DashboardAnalytics, a SchedulerProvider and a NavigationListener, and hands them to
 * provideDashboardViewModel. Three of these types are what TripleDependencyFactory,
 * DashboardProfileFactory and CoreServiceFactory produce, so one get() here can cascade through
 * those factories. get() resolves all six providers on each call. provideUseCaseFour holds the
 * null guard, and create only wraps the constructor.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.configuration.DashboardConfigurationProvider
import com.zaltelor.mobile.dashboard.donut.DashboardViewModel
import com.zaltelor.mobile.dashboard.donut.DashboardViewModelMapper
import com.zaltelor.mobile.analytics.NavigationListener
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Go by the types, not the names: useCaseOneProvider yields the DashboardViewModelMapper,
 * profileRepositoryProvider the DashboardConfigurationProvider, dataSourceProvider the
 * DashboardAnalytics, stringProvider the SchedulerProvider and analyticsProvider the
 * NavigationListener.
 */
class SixDependencyFactory(
    private val module: DashboardPresentationModule,
    private val dashboardProvider: Provider<DashboardRepository>,
    private val useCaseOneProvider: Provider<DashboardViewModelMapper>,
    private val profileRepositoryProvider: Provider<DashboardConfigurationProvider>,
    private val dataSourceProvider: Provider<DashboardAnalytics>,
    private val stringProvider: Provider<SchedulerProvider>,
    private val analyticsProvider: Provider<NavigationListener>,
) : Factory<DashboardViewModel> {
    /**
     * Providers are resolved in the order written. If the mapper comes from
     * TripleDependencyFactory, resolving it also builds the three donut mappers before the
     * configuration provider is asked.
     */
    override fun get(): DashboardViewModel =
        provideUseCaseFour(
            module = module,
            dashboardRepository = dashboardProvider.get(),
            viewModelMapper = useCaseOneProvider.get(),
            configurationProvider = profileRepositoryProvider.get(),
            dashboardAnalytics = dataSourceProvider.get(),
            schedulerProvider = stringProvider.get(),
            navigationListener = analyticsProvider.get(),
        )

    companion object {
        // All six provider types differ, so passing them to create in the wrong order fails to
        // compile instead of miswiring at runtime.
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            dashboardProvider: Provider<DashboardRepository>,
            useCaseOneProvider: Provider<DashboardViewModelMapper>,
            profileRepositoryProvider: Provider<DashboardConfigurationProvider>,
            dataSourceProvider: Provider<DashboardAnalytics>,
            stringProvider: Provider<SchedulerProvider>,
            analyticsProvider: Provider<NavigationListener>,
        ): SixDependencyFactory =
            SixDependencyFactory(
                module,
                dashboardProvider,
                useCaseOneProvider,
                profileRepositoryProvider,
                dataSourceProvider,
                stringProvider,
                analyticsProvider,
            )

        // The module receives the six values in the order listed. A null result throws a
        // NullPointerException with the fixed message instead of returning null.
        @JvmStatic
        fun provideUseCaseFour(
            module: DashboardPresentationModule,
            dashboardRepository: DashboardRepository,
            viewModelMapper: DashboardViewModelMapper,
            configurationProvider: DashboardConfigurationProvider,
            dashboardAnalytics: DashboardAnalytics,
            schedulerProvider: SchedulerProvider,
            navigationListener: NavigationListener,
        ): DashboardViewModel =
            Preconditions.checkNotNull(
                module.provideDashboardViewModel(
                    dashboardRepository,
                    viewModelMapper,
                    configurationProvider,
                    dashboardAnalytics,
                    schedulerProvider,
                    navigationListener,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
