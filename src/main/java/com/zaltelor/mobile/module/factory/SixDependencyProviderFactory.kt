/*
 * Assembles the OffersResultsMapper from six upstream dependencies. The constructor and create
 * only store the providers. Each get() then asks all six for an instance and passes them, with the
 * module, through provideSixDependencyService to createResultsMapper. Nothing is cached, so every
 * get() repeats the module call and rechecks its result for null.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.results.mapper.FilterOptionMapper
import com.zaltelor.mobile.offers.results.mapper.OffersResultsMapper
import com.zaltelor.mobile.offers.results.mapper.ResultsComponentBuilder
import com.zaltelor.mobile.offers.results.mapper.SectionHeaderMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holding providers rather than instances delays building the six dependencies until get(), and
 * lets each call request them again.
 */
class SixDependencyProviderFactory(
  private val module: ResultsModule,
  private val param0: Provider<SectionHeaderMapper>,
  private val param1: Provider<FilterOptionMapper>,
  private val param2: Provider<ResultsComponentBuilder>,
  private val param3: Provider<FilterViewMapper>,
  private val param4: Provider<VerticalWebContentMapper>,
  private val param5: Provider<ExperimentFlags>
) : Factory<OffersResultsMapper> {
  override fun get(): OffersResultsMapper {
    // The order of the get() calls sets the order dependencies are built, param0 through param5,
    // and it must line up with the parameters of createResultsMapper.
    return provideSixDependencyService(module, param0.get(),
            param1.get(), param2.get(), param3.get(), param4.get(),
            param5.get())
  }

  companion object {
    /**
     * create does no more than call the constructor, and it takes the same seven arguments in the
     * same order.
     */
    @JvmStatic
    fun create(
      module: ResultsModule,
      param0: Provider<SectionHeaderMapper>,
      param1: Provider<FilterOptionMapper>,
      param2: Provider<ResultsComponentBuilder>,
      param3: Provider<FilterViewMapper>,
      param4: Provider<VerticalWebContentMapper>,
      param5: Provider<ExperimentFlags>
    ): SixDependencyProviderFactory
        = SixDependencyProviderFactory(module, param0, param1,
            param2, param3, param4, param5)

    /**
     * Callers that already hold all six instances can use this directly and skip the providers. A
     * null from createResultsMapper becomes a NullPointerException with the fixed message.
     */
    @JvmStatic
    fun provideSixDependencyService(
      module: ResultsModule,
      param0: SectionHeaderMapper,
      param1: FilterOptionMapper,
      param2: ResultsComponentBuilder,
      param3: FilterViewMapper,
      param4: VerticalWebContentMapper,
      param5: ExperimentFlags
    ): OffersResultsMapper = Preconditions.checkNotNull(
        module.createResultsMapper(param0, param1, param2, param3, param4, param5),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
