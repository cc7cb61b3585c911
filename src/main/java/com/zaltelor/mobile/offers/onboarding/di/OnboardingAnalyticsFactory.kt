/*
 * Supplies OffersOnboardingAnalytics to Dagger: get reads a SegmentWrapper from param0 on each
 * call and hands it to OnboardingModule.provideOnboardingAnalytics, which builds a new instance
 * every time. checkNotNull throws with its message if the module returns null.
 */
package com.zaltelor.mobile.offers.onboarding.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.offers.onboarding.analytics.OffersOnboardingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OnboardingAnalyticsFactory(
  private val module: OnboardingModule,
  private val param0: Provider<SegmentWrapper>
) : Factory<OffersOnboardingAnalytics> {
  override fun get(): OffersOnboardingAnalytics = provideOnboardingAnalytics(module, param0.get())

  companion object Creator {
    // @JvmStatic lets Java callers invoke create on the class itself rather than through Creator.
    @JvmStatic
    fun create(module: OnboardingModule, param0: Provider<SegmentWrapper>): OnboardingAnalyticsFactory = OnboardingAnalyticsFactory(module, param0)

    fun provideOnboardingAnalytics(module: OnboardingModule, param0: SegmentWrapper): OffersOnboardingAnalytics = Preconditions.checkNotNull(module.provideOnboardingAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
