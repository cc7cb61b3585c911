/*
 * Builds OnBoardingViewModel for the Dagger graph. Each get asks both providers for an analytics
 * instance and a use case. It passes them to OnBoardingModule in the order that provide method
 * expects, and fails with the precondition message if the module returns null.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.di

import com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics.OnBoardingAnalytics
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.OnBoardingViewModel
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides.GetOnBoardingSlidesUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class OnBoardingViewModelFactory(
  private val module: OnBoardingModule,
  private val analyticsProvider: Provider<OnBoardingAnalytics>,
  private val useCaseProvider: Provider<GetOnBoardingSlidesUseCase>
) : Factory<OnBoardingViewModel> {
  /**
   * Order matters here: analytics comes first, then the use case, to match
   * provideOnBoardingViewModel. The module then reorders them for the constructor.
   */
  override fun `get`(): OnBoardingViewModel = provideOnBoardingViewModel(module,
      analyticsProvider.get(), useCaseProvider.get())

  companion object {
    // create only wraps the constructor, and no provider is called until get runs.
    @JvmStatic
    fun create(
      module: OnBoardingModule,
      analyticsProvider: Provider<OnBoardingAnalytics>,
      useCaseProvider: Provider<GetOnBoardingSlidesUseCase>
    ): OnBoardingViewModelFactory = OnBoardingViewModelFactory(module, analyticsProvider,
        useCaseProvider)

    @JvmStatic
    fun provideOnBoardingViewModel(
      module: OnBoardingModule,
      onBoardingAnalytics: OnBoardingAnalytics,
      getOnBoardingSlidesUseCase: GetOnBoardingSlidesUseCase
    ): OnBoardingViewModel =
        Preconditions.checkNotNull(module.provideOnBoardingViewModel(onBoardingAnalytics,
        getOnBoardingSlidesUseCase), "Cannot return null from a non-@Nullable @Provides method")
  }
}
