/*
 * Tells Dagger how to build the onboarding pieces. The slide use case and Segment-backed analytics
 * are built first, then passed into the view model. No provide method carries a scope, so each
 * injection creates new instances.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics.OnBoardingAnalytics
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics.SegmentOnBoardingAnalytics
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.OnBoardingViewModel
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides.GetOnBoardingSlidesUseCase
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides.OnBoardingSlidesUseCaseImpl
import dagger.Module
import dagger.Provides

/**
 * provideOnBoardingViewModel takes analytics before the use case, but the OnBoardingViewModel
 * constructor takes the use case first. The arguments are swapped on the way through, so keep both
 * orders in mind when editing.
 */
@Module
internal class OnBoardingModule {

    // region Use Cases

    @Provides
    fun provideGetOnBoardingSlidesUseCase(): GetOnBoardingSlidesUseCase = OnBoardingSlidesUseCaseImpl()

    // endregion

    // region Tracking

    @Provides
    fun provideOnBoardingAnalytics(segmentWrapper: SegmentWrapper): OnBoardingAnalytics =
        SegmentOnBoardingAnalytics(segmentWrapper)

    // endregion

    // region View Model

    @Provides
    fun provideOnBoardingViewModel(
        onBoardingAnalytics: OnBoardingAnalytics,
        getObReauthenticationSlidesUseCase: GetOnBoardingSlidesUseCase,
    ): OnBoardingViewModel = OnBoardingViewModel(
        getObReauthenticationSlidesUseCase,
        onBoardingAnalytics,
    )

    // endregion
}
