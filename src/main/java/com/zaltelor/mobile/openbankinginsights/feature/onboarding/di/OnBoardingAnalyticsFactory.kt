/*
 * Supplies OnBoardingAnalytics to the Dagger graph. Each get pulls a SegmentWrapper from its
 * provider and hands it to OnBoardingModule, which wraps it in a SegmentOnBoardingAnalytics.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics.OnBoardingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class OnBoardingAnalyticsFactory(
  private val module: OnBoardingModule,
  private val segmentProvider: Provider<SegmentWrapper>
) : Factory<OnBoardingAnalytics> {
  /**
   * The SegmentWrapper is fetched from the provider on each get rather than stored at
   * construction.
   */
  override fun `get`(): OnBoardingAnalytics = provideOnBoardingAnalytics(module,
      segmentProvider.get())

  companion object {
    @JvmStatic
    fun create(module: OnBoardingModule, segmentProvider: Provider<SegmentWrapper>):
        OnBoardingAnalyticsFactory = OnBoardingAnalyticsFactory(module, segmentProvider)

    @JvmStatic
    fun provideOnBoardingAnalytics(module: OnBoardingModule, segmentWrapper: SegmentWrapper):
        OnBoardingAnalytics =
        Preconditions.checkNotNull(module.provideOnBoardingAnalytics(segmentWrapper),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
