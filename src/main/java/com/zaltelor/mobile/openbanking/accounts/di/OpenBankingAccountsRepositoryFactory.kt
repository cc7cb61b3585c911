/*
 * Builds an AccountsRepository for injection by calling
 * OpenBankingAccountsModule.provideAccountsRepository with the API, the scheduler provider and the
 * accounts mapper. get() resolves all three providers on every call. Resolving the mapper provider
 * can run the whole mapper factory chain again. A null from the module is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.zaltelor.mobile.openbanking.accounts.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.accounts.mapper.OpenBankingAccountsMapper
import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepository
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingAccountsRepositoryFactory(
  private val module: OpenBankingAccountsModule,
  private val param0: Provider<OpenBankingApi>,
  private val param1: Provider<SchedulerProvider>,
  private val param2: Provider<OpenBankingAccountsMapper>
) : Factory<AccountsRepository> {
  /**
   * The argument order (API, schedulers, mapper) must match provideAccountsRepository.
   */
  override fun `get`(): AccountsRepository = provideInstance(module, param0.get(),
      param1.get(), param2.get())

  companion object {
    @JvmStatic
    fun create(
      module: OpenBankingAccountsModule,
      param0: Provider<OpenBankingApi>,
      param1: Provider<SchedulerProvider>,
      param2: Provider<OpenBankingAccountsMapper>
    ): OpenBankingAccountsRepositoryFactory = OpenBankingAccountsRepositoryFactory(module, param0,
        param1, param2)

    fun provideInstance(
      module: OpenBankingAccountsModule,
      param0: OpenBankingApi,
      param1: SchedulerProvider,
      param2: OpenBankingAccountsMapper
    ): AccountsRepository {
      return Preconditions.checkNotNull(module.provideAccountsRepository(param0,
          param1, param2), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
