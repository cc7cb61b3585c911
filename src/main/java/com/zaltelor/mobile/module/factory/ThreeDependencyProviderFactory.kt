/*
 * Produces OffersAnalytics by resolving a SegmentWrapper, a CrashReporter and ExperimentFlags from
 * their providers on each get(), then handing them to ResultsModule.createResultsListAnalytics.
 * The static create wraps the providers without resolving them. provideThreeDependencyService is
 * the shared step that calls the module and refuses a null result.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.feature.offers.common.analytics.OffersAnalytics
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Providers are stored instead of instances, so the three dependencies are only requested once
 * get() is called.
 */
class ThreeDependencyProviderFactory(
  private val module: ResultsModule,
  private val param0: Provider<SegmentWrapper>,
  private val param1: Provider<CrashReporter>,
  private val param2: Provider<ExperimentFlags>
) : Factory<OffersAnalytics> {
  override fun get(): OffersAnalytics {
    // Argument order must match createResultsListAnalytics: wrapper, crash reporter, flags; swapping
    // params of distinct types would not compile.
    return provideThreeDependencyService(module, param0.get(), param1.get(), param2.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ResultsModule,
      param0: Provider<SegmentWrapper>,
      param1: Provider<CrashReporter>,
      param2: Provider<ExperimentFlags>
    ): ThreeDependencyProviderFactory = ThreeDependencyProviderFactory(module, param0, param1, param2)

    /**
     * A null from createResultsListAnalytics throws NullPointerException here rather than reaching
     * the caller.
     */
    @JvmStatic
    fun provideThreeDependencyService(
      module: ResultsModule,
      param0: SegmentWrapper,
      param1: CrashReporter,
      param2: ExperimentFlags
    ): OffersAnalytics = Preconditions.checkNotNull(module.createResultsListAnalytics(param0, param1, param2),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
