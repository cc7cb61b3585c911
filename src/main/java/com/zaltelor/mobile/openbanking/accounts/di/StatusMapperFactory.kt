/*
 * Builds a StatusMapper for injection through OpenBankingAccountsModule.provideStatusMapper. A new
 * mapper comes back on every get() call. A null from the module ends in a NullPointerException.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.openbanking.accounts.mapper.StatusMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class StatusMapperFactory(
  private val module: OpenBankingAccountsModule
) : Factory<StatusMapper> {
  override fun `get`(): StatusMapper = provideInstance(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingAccountsModule): StatusMapperFactory =
        StatusMapperFactory(module)

    fun provideInstance(module: OpenBankingAccountsModule): StatusMapper =
        Preconditions.checkNotNull(module.provideStatusMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
