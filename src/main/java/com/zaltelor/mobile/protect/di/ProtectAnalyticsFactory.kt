/*
 * Dagger factory that builds a ProtectAnalytics on each get() by pulling a SegmentWrapper and a
 * CrashReporter from their providers and passing them to ProtectModule. create only stores its
 * arguments, while provideProtectAnalytics makes the module call and checks the result for null.
 */
package com.zaltelor.mobile.protect.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.protect.ProtectAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProtectAnalyticsFactory(
  private val module: ProtectModule,
  private val segmentWrapperProvider: Provider<SegmentWrapper>,
  private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<ProtectAnalytics> {
  /**
   * Both providers are read on every call and the module builds a new tracker each time, so
   * nothing is cached here.
   */
  override fun get(): ProtectAnalytics = provideProtectAnalytics(module, segmentWrapperProvider.get(),
  devAnalyticsProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: ProtectModule,
      segmentWrapperProvider: Provider<SegmentWrapper>,
      devAnalyticsProvider: Provider<CrashReporter>
    ): ProtectAnalyticsFactory {
      return ProtectAnalyticsFactory(module, segmentWrapperProvider, devAnalyticsProvider)
    }

    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module hands back null, and otherwise returns the instance unchanged.
    @JvmStatic
    fun provideProtectAnalytics(
      module: ProtectModule,
      segmentWrapper: SegmentWrapper,
      devAnalytics: CrashReporter
    ): ProtectAnalytics = Preconditions.checkNotNull(
        module.provideProtectAnalytics(segmentWrapper, devAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
