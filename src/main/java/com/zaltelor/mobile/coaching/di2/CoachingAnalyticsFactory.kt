/*
 * Supplies the CoachingTracker binding to Dagger by pulling a CrashReporter and a SegmentWrapper
 * from their Providers and passing them to CoachingModule2.provideCoachingAnalytics. Construction
 * goes through the static create, and get() routes through the static proxy, which adds the
 * non-null check.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoachingAnalyticsFactory(
private val module: CoachingModule2,
private val param0: Provider<CrashReporter>,
private val param1: Provider<SegmentWrapper>
) : Factory<CoachingTracker> {
/**
 * Both Providers are read on each call, so every get() asks the module for a new tracker.
 */
override fun get(): CoachingTracker {
return proxyProvideCoachingAnalytics(module, param0.get(),
        param1.get())
}

companion object {
@JvmStatic
fun create(
  module: CoachingModule2,
  param0: Provider<CrashReporter>,
  param1: Provider<SegmentWrapper>
): CoachingAnalyticsFactory = CoachingAnalyticsFactory(module, param0,
    param1)

/**
 * The module call is wrapped so that a null result becomes a NullPointerException carrying the
 * message instead of reaching the caller.
 */
fun proxyProvideCoachingAnalytics(
  module: CoachingModule2,
  param0: CrashReporter,
  param1: SegmentWrapper
): CoachingTracker =
    Preconditions.checkNotNull(module.provideCoachingAnalytics(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
}
}
