/*
 * Builds an OpenBankingAccountsMapper for injection by handing three mappers to
 * OpenBankingAccountsModule. Each get() call resolves all three providers and calls the module
 * again, so this class keeps no instance of its own. provideInstance passes the module's result
 * through Preconditions.checkNotNull, so a null result becomes a NullPointerException with the
 * given message.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.openbanking.accounts.mapper.OpenBankingAccountsMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedAccountMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.SupportedProviderMapper
import com.zaltelor.mobile.openbanking.accounts.mapper.UnsupportedAccountMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingAccountsDataMapperFactory(
  private val module: OpenBankingAccountsModule,
  private val param0: Provider<SupportedAccountMapper>,
  private val param1: Provider<UnsupportedAccountMapper>,
  private val param2: Provider<SupportedProviderMapper>
) : Factory<OpenBankingAccountsMapper> {
  /**
   * The provider order (param0, param1, param2) must match the module's parameter order: supported
   * account, unsupported account, then supported provider mapper.
   */
  override fun `get`(): OpenBankingAccountsMapper = provideInstance(module,
      param0.get(), param1.get(), param2.get())

  companion object {
    @JvmStatic
    fun create(
      module: OpenBankingAccountsModule,
      param0: Provider<SupportedAccountMapper>,
      param1: Provider<UnsupportedAccountMapper>,
      param2: Provider<SupportedProviderMapper>
    ): OpenBankingAccountsDataMapperFactory = OpenBankingAccountsDataMapperFactory(module, param0,
        param1, param2)

    // Works without providers, taking mappers that are already built and going straight to the
    // module.
    fun provideInstance(
      module: OpenBankingAccountsModule,
      param0: SupportedAccountMapper,
      param1: UnsupportedAccountMapper,
      param2: SupportedProviderMapper
    ): OpenBankingAccountsMapper {
      return Preconditions.checkNotNull(module.provideOpenBankingAccountsMapper(param0,
          param1, param2), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
