/*
 * Supplies ResolveAnalytics to Dagger: each get call takes a SegmentWrapper from its provider and
 * passes it to ResolveModule.provideResolveAnalytics, so every call yields a new object.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveAnalyticsFactory(private val module: ResolveModule, private val
    param0: Provider<SegmentWrapper>): Factory<ResolveAnalytics> {
  override fun `get`(): ResolveAnalytics = provideResolveAnalytics(module,
      param0.`get`())

  companion object {
    @JvmStatic
    fun create(module: ResolveModule, param0: Provider<SegmentWrapper>):
        ResolveAnalyticsFactory = ResolveAnalyticsFactory(module, param0)

    // If the module returns null, checkNotNull throws a NullPointerException carrying the given
    // message.
    fun provideResolveAnalytics(module: ResolveModule, param0: SegmentWrapper):
        ResolveAnalytics = Preconditions.checkNotNull(module.provideResolveAnalytics(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
