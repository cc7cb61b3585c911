/*
 * Builds an UnsupportedAccountMapper for injection through
 * OpenBankingAccountsModule.provideUnsupportedAccountsMapper. It needs no other dependency and
 * keeps nothing, so each get() call builds a new mapper. A null result throws
 * NullPointerException.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.openbanking.accounts.mapper.UnsupportedAccountMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class UnsupportedAccountsMapperFactory(
  private val module: OpenBankingAccountsModule
) : Factory<UnsupportedAccountMapper> {
  override fun `get`(): UnsupportedAccountMapper = provideInstance(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingAccountsModule): UnsupportedAccountsMapperFactory =
        UnsupportedAccountsMapperFactory(module)

    fun provideInstance(module: OpenBankingAccountsModule): UnsupportedAccountMapper =
        Preconditions.checkNotNull(module.provideUnsupportedAccountsMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
