/*
 * Builds a SupportedProviderMapper for injection through
 * OpenBankingAccountsModule.provideSupportedProviderMapper. It needs no other dependency and keeps
 * nothing, so each get() call builds a new mapper. A null result throws NullPointerException.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedProviderMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class SupportedProviderMapperFactory(
  private val module: OpenBankingAccountsModule
) : Factory<SupportedProviderMapper> {
  override fun `get`(): SupportedProviderMapper = provideInstance(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingAccountsModule): SupportedProviderMapperFactory =
        SupportedProviderMapperFactory(module)

    fun provideInstance(module: OpenBankingAccountsModule): SupportedProviderMapper =
        Preconditions.checkNotNull(module.provideSupportedProviderMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
