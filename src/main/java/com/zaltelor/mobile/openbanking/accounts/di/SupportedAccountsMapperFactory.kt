/*
 * Builds a SupportedAccountMapper for injection by passing the StatusMapper from its provider to
 * OpenBankingAccountsModule. get() resolves that provider each time it is called, so every call
 * also asks for a StatusMapper. Preconditions.checkNotNull turns a null result into a
 * NullPointerException.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.openbanking.accounts.mapper.StatusMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedAccountMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SupportedAccountsMapperFactory(
  private val module: OpenBankingAccountsModule,
  private val param0: Provider<StatusMapper>
) : Factory<SupportedAccountMapper> {
  override fun `get`(): SupportedAccountMapper = provideInstance(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: OpenBankingAccountsModule,
        param0: Provider<StatusMapper>): SupportedAccountsMapperFactory =
        SupportedAccountsMapperFactory(module, param0)

    fun provideInstance(module: OpenBankingAccountsModule,
        param0: StatusMapper): SupportedAccountMapper =
        Preconditions.checkNotNull(module.provideSupportedAccountMapper(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
