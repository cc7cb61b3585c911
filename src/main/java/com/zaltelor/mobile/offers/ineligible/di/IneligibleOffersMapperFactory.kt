/*
 * Supplies an IneligibleOffersMapper by taking a ResultsDataMapper and a CtaDataMapper from their
 * Providers and handing them to the module's provideIneligibleOffersMapper.
 */
package com.zaltelor.mobile.offers.ineligible.di

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.ineligible.mapping.IneligibleOffersMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IneligibleOffersMapperFactory(
  private val module: IneligibleOffersModule,
  private val param0: Provider<ResultsDataMapper>,
  private val param1: Provider<CtaDataMapper>
) : Factory<IneligibleOffersMapper> {
  /**
   * Both providers are resolved on every call, and the module builds a new
   * IneligibleOffersDataMapper each time, so repeated calls yield separate mappers.
   */
  override fun get(): IneligibleOffersMapper = createIneligibleOffersMapper(module,
      param0.get(), param1.get())

  companion object {
    @JvmStatic
    fun create(
      module: IneligibleOffersModule,
      param0: Provider<ResultsDataMapper>,
      param1: Provider<CtaDataMapper>
    ): IneligibleOffersMapperFactory = IneligibleOffersMapperFactory(module, param0,
            param1)

    // Fails through Preconditions.checkNotNull, with the given message, if the module returns
    // null.
    fun createIneligibleOffersMapper(
      module: IneligibleOffersModule,
      param0: ResultsDataMapper,
      param1: CtaDataMapper
    ): IneligibleOffersMapper =
            Preconditions.checkNotNull(module.provideIneligibleOffersMapper(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
