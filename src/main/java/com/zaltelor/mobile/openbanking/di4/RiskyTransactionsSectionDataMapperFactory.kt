/*
 * Supplies RiskyTransactionsMapper instances to Dagger. get() sends each call through the static
 * proxy to OpenBankingModule.provideRiskyTransactionsSectionDataMapper, which builds a new mapper
 * every time, and the module reference is the only state held.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.RiskyTransactionsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class RiskyTransactionsSectionDataMapperFactory(
  private val module: OpenBankingModule
) : Factory<RiskyTransactionsMapper> {
  override fun get(): RiskyTransactionsMapper = proxyRiskyTransactionsSectionDataMapper(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule): RiskyTransactionsSectionDataMapperFactory =
        RiskyTransactionsSectionDataMapperFactory(module)

    // A null from the module throws NullPointerException with this message.
    fun proxyRiskyTransactionsSectionDataMapper(module: OpenBankingModule): RiskyTransactionsMapper = Preconditions.checkNotNull(module.provideRiskyTransactionsSectionDataMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
