/*
 * Dagger factory for ReportAnalytics. It keeps providers for the Segment wrapper and the crash
 * reporter, and on each get it resolves both and passes them to ReportAnalyticsModule.
 */
package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportAnalyticsFactory(
  private val module: ReportAnalyticsModule,
  private val param0: Provider<SegmentWrapper>,
  private val param1: Provider<CrashReporter>
) : Factory<ReportAnalytics> {
  /**
   * Nothing is cached here: every get asks both providers again and builds a new tracker through
   * the module.
   */
  override fun `get`(): ReportAnalytics {
    return ReportAnalyticsFactory.provideReportAnalytics(module, param0.`get`(),
        param1.`get`())
  }

  companion object {
    /**
     * Only wraps the arguments; nothing is resolved until get is called.
     */
    @JvmStatic
    fun create(
      module: ReportAnalyticsModule,
      param0: Provider<SegmentWrapper>,
      param1: Provider<CrashReporter>
    ): ReportAnalyticsFactory =
        ReportAnalyticsFactory(module, param0, param1)

    /**
     * Throws with a fixed message if the module returns null.
     */
    @JvmStatic
    fun provideReportAnalytics(
      module: ReportAnalyticsModule,
      param0: SegmentWrapper,
      param1: CrashReporter
    ): ReportAnalytics = Preconditions.checkNotNull(module.provideReportAnalytics(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
