/*
 * Supplies InAppReviewAnalytics. Each get resolves a SegmentWrapper and passes it to
 * AppReviewModule.provideInAppReviewAnalytics, so every call yields a new analytics object.
 */
package com.zaltelor.mobile.apprate.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideInAppReviewAnalyticsFactory(
    private val module: AppReviewModule,
    private val param0: Provider<SegmentWrapper>
) : Factory<InAppReviewAnalytics> {
  override fun get(): InAppReviewAnalytics =
      proxyProvideInAppReviewAnalytics(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: AppReviewModule, param0: Provider<SegmentWrapper>):
        ProvideInAppReviewAnalyticsFactory =
        ProvideInAppReviewAnalyticsFactory(module, param0)

    // A null result from the module method is rejected with a NullPointerException carrying the
    // message below.
    @JvmStatic
    fun proxyProvideInAppReviewAnalytics(module: AppReviewModule, param0: SegmentWrapper):
        InAppReviewAnalytics =
        Preconditions.checkNotNull(module.provideInAppReviewAnalytics(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
