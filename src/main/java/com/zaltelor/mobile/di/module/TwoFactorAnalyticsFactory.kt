/*
 * Supplies TwoFactorAnalytics by reading a CrashReporter and a SegmentWrapper from their providers
 * on every get() and passing them to TwoFactorModule.provideTwoFactorAnalytics. This CrashReporter
 * is the analytics.tracking type, not the one the repository receives.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class TwoFactorAnalyticsFactory(
  private val module: TwoFactorModule,
  private val param0: Provider<CrashReporter>,
  private val param1: Provider<SegmentWrapper>,
) : Factory<TwoFactorAnalytics> {
  override fun `get`(): TwoFactorAnalytics = provideTwoFactorAnalytics(module, param0.get(),
      param1.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: TwoFactorModule,
      param0: Provider<CrashReporter>,
      param1: Provider<SegmentWrapper>,
    ): TwoFactorAnalyticsFactory = TwoFactorAnalyticsFactory(module, param0, param1)

    // Arguments must follow the module method's order, reporter first and then SegmentWrapper. A
    // null result throws NullPointerException with the message below.
    public fun provideTwoFactorAnalytics(
      module: TwoFactorModule,
      param0: CrashReporter,
      param1: SegmentWrapper,
    ): TwoFactorAnalytics =
        Preconditions.checkNotNull(module.provideTwoFactorAnalytics(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
