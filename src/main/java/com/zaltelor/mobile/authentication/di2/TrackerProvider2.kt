/*
 * Dagger factory for WebAuthFlowDevAnalytics. Each get resolves an EventLogger and an
 * AnalyticsTracker from their providers and passes both to the module's createWebAuthDevAnalytics,
 * rejecting a null result through checkNotNull.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.analytics.tracking.EventLogger
import com.zaltelor.mobile.authentication.oauth.analytics.AnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.WebAuthFlowDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TrackerProvider2(
  private val module: AuthModule,
  private val param0: Provider<EventLogger>,
  private val param1: Provider<AnalyticsTracker>
) : Factory<WebAuthFlowDevAnalytics> {
  /**
   * The order matters: param0 is the EventLogger and param1 the AnalyticsTracker, matching
   * provideTracker's signature.
   */
  override fun get(): WebAuthFlowDevAnalytics = provideTracker(module, param0.get(),
      param1.get())

  companion object {
    // create only wraps its arguments; no provider is resolved until get is called.
    @JvmStatic
    fun create(
      module: AuthModule,
      param0: Provider<EventLogger>,
      param1: Provider<AnalyticsTracker>
    ): TrackerProvider2 = TrackerProvider2(module, param0, param1)

    fun provideTracker(
      module: AuthModule,
      param0: EventLogger,
      param1: AnalyticsTracker
    ): WebAuthFlowDevAnalytics = Preconditions.checkNotNull(module.createWebAuthDevAnalytics(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
