/*
 * A Dagger module builds SplashViewModel from hasRefreshTokenUseCase, the scheduler provider and
 * the analytics tracker.
 */
package com.zaltelor.mobile.splash.presentation.di

import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.splash.presentation.SplashViewModel
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    /**
     * The method has no scope, so each request builds a new SplashViewModel from the dependencies
     * Dagger passes in.
     */
    @Provides
    fun provideSplashViewModel(hasRefreshTokenUseCase: IsLoggedInUseCase,
                               schedulerProvider: SchedulerProvider,
                               appStartupAnalytics: AnalyticsTracker): SplashViewModel {
        return SplashViewModel(hasRefreshTokenUseCase, schedulerProvider, appStartupAnalytics)
    }
}
