/*
 * Supplies the Labeled binding. get() resolves a SegmentWrapper, and provideInstance passes it to
 * ProvidersModule.provideSegmentAnalytics, which wraps it in a UserIdProvider. A null result
 * becomes a NullPointerException with the message below.
 */
package com.zaltelor.mobile.analytics.provider

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.i.analytics.label.Labeled
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SegmentAnalyticsFactory(
    private val module: ProvidersModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>
) : Factory<Labeled> {
  public override fun get(): Labeled = provideInstance(module, segmentWrapperProvider.get())

  public companion object {
    // create takes the Provider rather than a SegmentWrapper, so no wrapper is built until get()
    // runs.
    @JvmStatic
    public fun create(module: ProvidersModule, segmentWrapperProvider: Provider<SegmentWrapper>):
        SegmentAnalyticsFactory = SegmentAnalyticsFactory(module, segmentWrapperProvider)

    public fun provideInstance(module: ProvidersModule, segmentWrapper: SegmentWrapper):
        Labeled = Preconditions.checkNotNull(module.provideSegmentAnalytics(segmentWrapper),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
