/*
 * Supplies a DashboardTracker by delegating to OpenBankingAnalyticsModule.createAnalytics, in the
 * shape of a Dagger factory. Both providers are resolved on every get, and the module builds a new
 * tracker on every call, so each get returns a separate tracker instance.
 */
package com.zaltelor.mobile.openbankinginsights.di.components

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ObAnalyticsFactory(
    private val module: OpenBankingAnalyticsModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<DashboardTracker> {
  override fun get(): DashboardTracker =
      provideObAnalytics(module, segmentWrapperProvider.get(), devAnalyticsProvider.get())

  companion object Providers {
    @JvmStatic
    fun create(
        module: OpenBankingAnalyticsModule,
        segmentWrapperProvider: Provider<SegmentWrapper>,
        devAnalyticsProvider: Provider<CrashReporter>
    ): ObAnalyticsFactory =
        ObAnalyticsFactory(module, segmentWrapperProvider, devAnalyticsProvider)

    // Throws a NullPointerException with the message below if the module returns null.
    fun provideObAnalytics(
        module: OpenBankingAnalyticsModule,
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter
    ): DashboardTracker =
        Preconditions.checkNotNull(
            module.createAnalytics(segmentWrapper, devAnalytics),
            "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
