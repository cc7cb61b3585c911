/*
 * Supplies a SectionAnalytics to Dagger by calling AccountModule.provideMyAccountAnalytics. The
 * factory keeps the module and two providers. On each get it resolves a SegmentWrapper and an
 * InAppUpdateAnalytics from those providers and passes them to the companion's provide, which
 * calls the module and throws on a null result.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.account.analytics.InAppUpdateAnalytics
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CacheLoaderFactory(
  private val module: AccountModule,
  private val param0: Provider<SegmentWrapper>,
  private val param1: Provider<InAppUpdateAnalytics>,
) : Factory<SectionAnalytics> {
  /**
   * Nothing is cached here, so every get call resolves both providers again and calls the module
   * again.
   */
  public override fun `get`(): SectionAnalytics = 
      CacheLoaderFactory.provide(module, param0.`get`(), param1.`get`())

  public companion object {
    // JvmStatic lets Java code call CacheLoaderFactory.create directly instead of going through
    // the Companion instance.
    @JvmStatic
    public fun create(
      module: AccountModule,
      param0: Provider<SegmentWrapper>,
      param1: Provider<InAppUpdateAnalytics>,
    ): CacheLoaderFactory = CacheLoaderFactory(module, param0, param1)

    // Rejects a null result from provideMyAccountAnalytics, since the return type is non-null and
    // callers never check it.
    public fun provide(
      module: AccountModule,
      param0: SegmentWrapper,
      param1: InAppUpdateAnalytics,
    ): SectionAnalytics = 
        Preconditions.checkNotNull(module.provideMyAccountAnalytics(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
