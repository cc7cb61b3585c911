/*
 * Supplies a ReviewFlowCallback. Each get reads a CrashReporter from its provider and hands it to
 * AppReviewModule.provideGoogleInAppReviewDevAnalytics, which wraps it in a new
 * ReviewFlowAnalytics.
 */
package com.zaltelor.mobile.apprate.di

import com.zaltelor.mobile.apprate.ReviewFlowCallback
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideGoogleInAppReviewDevAnalyticsFactory(
    private val module: AppReviewModule,
    private val param0: Provider<CrashReporter>
) : Factory<ReviewFlowCallback> {
  override fun get(): ReviewFlowCallback =
      proxyProvideGoogleInAppReviewDevAnalytics(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: AppReviewModule, param0: Provider<CrashReporter>):
        ProvideGoogleInAppReviewDevAnalyticsFactory =
        ProvideGoogleInAppReviewDevAnalyticsFactory(module, param0)

    // A null result from the module method is rejected with a NullPointerException carrying the
    // message below.
    fun proxyProvideGoogleInAppReviewDevAnalytics(module: AppReviewModule,
        param0: CrashReporter): ReviewFlowCallback =
        Preconditions.checkNotNull(module.provideGoogleInAppReviewDevAnalytics(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
