/*
 * Dagger module whose two provider methods each construct a new object per call. The tracker
 * provider takes the analytics instance as a parameter, so building an OnboardingTracker first
 * needs provideOnboardingAnalytics; neither method carries a scope annotation.
 */
package com.zaltelor.mobile.offers.onboarding.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCase
import com.zaltelor.mobile.offers.onboarding.analytics.OffersOnboardingAnalytics
import com.zaltelor.mobile.offers.onboarding.tracking.OnboardingTracker
import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {

    @Provides
    fun provideOnboardingAnalytics(segmentWrapper: SegmentWrapper): OffersOnboardingAnalytics {
        return OffersOnboardingAnalytics(segmentWrapper)
    }

    @Provides
    fun provideOnboardingTracker(onboardingAnalytics: OffersOnboardingAnalytics, offersOnboardingUseCase: SetOnboardingSeenUseCase, schedulerProvider: SchedulerProvider): OnboardingTracker {
        return OnboardingTracker(onboardingAnalytics, offersOnboardingUseCase, schedulerProvider)
    }
}
