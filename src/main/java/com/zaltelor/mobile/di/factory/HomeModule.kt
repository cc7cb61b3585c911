/*
 * Dagger bindings for the home screen build its view model, a navigation listener, the per-user
 * navigator, the interceptor lookup and the bottom-menu view data mapper. The mapper binding takes
 * the NavInterceptorProvider bound in this module. The navigator and the mapper each take a
 * BottomNavMenu from the graph. Only the navigator is scoped, so every other binding is built
 * again for each injection.
 */
package com.zaltelor.mobile.di.factory

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.b0.navigation.FormCreationNavigator
import com.zaltelor.mobile.bottomnav.NavInterceptorProvider
import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.home.presentation.view.TncNotificationChecker
import com.zaltelor.mobile.home.viewmodel.HomeViewModel
import com.zaltelor.mobile.navigation.DeeplinkNavigator
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapper
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapperImpl
import com.zaltelor.mobile.analytics4.NavigationTracker
import com.zaltelor.mobile.seasonal.image.SeasonalImageProvider
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.market4.ConfigurationProvider
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    /**
     * Unscoped, so Dagger builds a new HomeViewModel for every request. All ten dependencies come
     * from the graph, including the mapper and the listener bound in this module.
     */
    @Provides
    internal fun provideHomeViewModel(
        resourceProvider: ResourceProvider,
        navigationAnalytics: NavigationListener,
        tncService: TncNotificationChecker,
        getDashboardUseCase: DashboardRepository,
        scopeManager: SessionController,
        schedulerProvider: SchedulerProvider,
        homeViewDataMapper: HomeViewDataMapper,
        devAnalytics: CrashReporter,
        getSeasonalImageUseCase: SeasonalImageProvider,
        setUserAgreedTncUseCase: SyncProfileUseCase

    ): HomeViewModel {
        // Arguments are positional and their order differs from the parameter list: the profile
        // sync use case comes before the seasonal image provider and the crash reporter. When
        // adding or moving a dependency, keep this order matched to HomeViewModel's constructor.
        return HomeViewModel(
            resourceProvider,
            navigationAnalytics,
            tncService,
            getDashboardUseCase,
            scopeManager,
            schedulerProvider,
            homeViewDataMapper,
            setUserAgreedTncUseCase,
            getSeasonalImageUseCase,
            devAnalytics
        )
    }

    /**
     * Every NavigationListener request in this graph gets a new NavigationTracker wrapping the
     * injected SegmentWrapper.
     */
    @Provides
    fun provideNavigationAnalytics(segmentWrapper: SegmentWrapper): NavigationListener {
        return NavigationTracker(segmentWrapper)
    }

    /**
     * One navigator per signed-in user: HomeActivity attaches itself to it and the fragments it
     * hosts navigate through it.
     */
    @Provides
    @UserScoped
    fun provideMenuNavigator(
        devAnalytics: CrashReporter,
        marketConfigurationProvider: ConfigurationProvider,
        menuConfigurationService: BottomNavMenu,
        flipperBridge: AnalyticsService
    ): Navigator {
        // The four dependencies are passed positionally. Because of @UserScoped, every Navigator
        // request within one user scope returns the same DeeplinkNavigator.
        return DeeplinkNavigator(devAnalytics,
            marketConfigurationProvider,
            menuConfigurationService,
            flipperBridge)
    }



    /**
     * The offers item's form navigator (FormCreationNavigator) opens a vertical's cached results
     * instead of its form; no other top-level menu item has a navigation interceptor.
     */
    @Provides
    fun provideNavInterceptorProvider(
        resourceProvider: ResourceProvider,
        offersRepository: OfferRepository
    ): NavInterceptorProvider = NavInterceptorProvider { menuItem ->
        if (menuItem is MenuItem2.Offers) FormCreationNavigator(resourceProvider, offersRepository) else null
    }

    /**
     * Receives the NavInterceptorProvider bound above, so the mapper's interceptor list follows
     * that lambda's Offers-only rule.
     */
    @Provides
    fun provideHomeViewDataMapper(
        menuConfigurationService: BottomNavMenu,
        navInterceptorProvider: NavInterceptorProvider,
        resourceProvider: ResourceProvider,
    ): HomeViewDataMapper {
        return HomeViewDataMapperImpl(
            menuConfigurationService,
            navInterceptorProvider,
            resourceProvider
        )
    }
}
