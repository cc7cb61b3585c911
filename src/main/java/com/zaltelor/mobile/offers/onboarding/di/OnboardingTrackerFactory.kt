/*
 * Supplies OnboardingTracker to Dagger: get pulls the analytics, use case and scheduler provider
 * from their Providers at call time and passes them to OnboardingModule.provideOnboardingTracker.
 * Since the module constructs a tracker on each call, every get returns a new tracker.
 */
package com.zaltelor.mobile.offers.onboarding.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCase
import com.zaltelor.mobile.offers.onboarding.analytics.OffersOnboardingAnalytics
import com.zaltelor.mobile.offers.onboarding.tracking.OnboardingTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OnboardingTrackerFactory(
  private val module: OnboardingModule,
  private val param0: Provider<OffersOnboardingAnalytics>,
  private val param1: Provider<SetOnboardingSeenUseCase>,
  private val param2: Provider<SchedulerProvider>
) : Factory<OnboardingTracker> {
  override fun get(): OnboardingTracker = provideOnboardingTracker(module, param0.get(), param1.get(), param2.get())

  companion object Creator {
    @JvmStatic
    fun create(module: OnboardingModule, param0: Provider<OffersOnboardingAnalytics>, param1: Provider<SetOnboardingSeenUseCase>, param2: Provider<SchedulerProvider>): OnboardingTrackerFactory = OnboardingTrackerFactory(module, param0, param1, param2)

    // Arguments follow the module's parameter order (analytics, use case, scheduler provider);
    // checkNotNull throws with the given message if the module returns null.
    fun provideOnboardingTracker(module: OnboardingModule, param0: OffersOnboardingAnalytics, param1: SetOnboardingSeenUseCase, param2: SchedulerProvider): OnboardingTracker = Preconditions.checkNotNull(module.provideOnboardingTracker(param0, param1, param2), "Cannot return null from a non-@Nullable @Provides method")
  }
}
