/*
 * Supplies an EmptyStateMapper by taking a CrossSellMapper and a CrossSellTracker from their
 * providers and passing both to ResultsModule.createErrorMapper each time get() runs.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.offers.results.mapper.CrossSellMapper
import com.zaltelor.mobile.offers.results.mapper.EmptyStateMapper
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TwoDependencyProviderFactory(
  private val module: ResultsModule,
  private val param0: Provider<CrossSellMapper>,
  private val param1: Provider<CrossSellTracker>
) : Factory<EmptyStateMapper> {
  override fun get(): EmptyStateMapper {
    // param0 is resolved before param1, so the CrossSellMapper's provider runs first. Nothing from
    // either call is kept between get() calls.
    return provideTwoDependencyService(module, param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ResultsModule,
      param0: Provider<CrossSellMapper>,
      param1: Provider<CrossSellTracker>
    ): TwoDependencyProviderFactory = TwoDependencyProviderFactory(module, param0, param1)

    /**
     * A null result from createErrorMapper throws NullPointerException with the fixed message.
     */
    @JvmStatic
    fun provideTwoDependencyService(
      module: ResultsModule,
      param0: CrossSellMapper,
      param1: CrossSellTracker
    ): EmptyStateMapper = Preconditions.checkNotNull(module.createErrorMapper(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
