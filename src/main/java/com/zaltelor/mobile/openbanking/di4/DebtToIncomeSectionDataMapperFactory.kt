/*
 * Provides DebtToIncomeMapper to Dagger by sending every get() through the static proxy to
 * provideDebtToIncomeSectionDataMapper. The module builds a mapper on each call and this class
 * keeps none, so callers never share one through it.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.DebtToIncomeMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class DebtToIncomeSectionDataMapperFactory(
  private val module: OpenBankingModule
) : Factory<DebtToIncomeMapper> {
  override fun get(): DebtToIncomeMapper = proxyDebtToIncomeSectionDataMapper(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule): DebtToIncomeSectionDataMapperFactory =
        DebtToIncomeSectionDataMapperFactory(module)

    // A null return throws NullPointerException with this message instead of passing null on.
    fun proxyDebtToIncomeSectionDataMapper(module: OpenBankingModule): DebtToIncomeMapper =
        Preconditions.checkNotNull(module.provideDebtToIncomeSectionDataMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
