/*
 * Dagger module for the resolve landing page, building a chain. The profile use case and status
 * mapper make a LandingPageMapper. That mapper, with the missed-payments repository, makes the
 * LandingPageSource. The source then feeds the view-model factory along with navigation,
 * analytics, scheduling and resources.
 */
package com.zaltelor.mobile.resolve.landing.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageMapper
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageSource
import com.zaltelor.mobile.resolve.landingpage.domain.MissedPaymentsLandingSource
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveLandingPageViewModelFactory
import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import dagger.Module
import dagger.Provides

@Module
class ResolveLandingPageModule {

    @Provides
    fun provideLandingPageSource(
        resolveLandingPageMapper: LandingPageMapper,
        resolveMissedPaymentsRepository: MissedPaymentsRepository): LandingPageSource =
            MissedPaymentsLandingSource(resolveMissedPaymentsRepository, resolveLandingPageMapper)

    @Provides
    fun provideLandingPageMapper(
        getProfileUseCase: ProfileUseCase,
        accountStatusMapper: AccountStatusMapper): LandingPageMapper =
            LandingPageMapper(
                getProfileUseCase,
                accountStatusMapper
            )

    @Provides
    fun provideResolveLandingPageViewModelFactory(
        schedulerProvider: SchedulerProvider,
        getMissedPaymentsUseCase: LandingPageSource,
        resolveAnalytics: ResolveAnalytics,
        screenNavigator: Navigator,
        resourceProvider: ResourceProvider
    ): ResolveLandingPageViewModelFactory {
        // Arguments are reordered for the constructor: source, navigator, analytics, schedulers,
        // resources. Keep this mapping aligned if either signature changes.
        return ResolveLandingPageViewModelFactory(
            getMissedPaymentsUseCase,
            screenNavigator,
            resolveAnalytics,
            schedulerProvider,
            resourceProvider
        )
    }
}
