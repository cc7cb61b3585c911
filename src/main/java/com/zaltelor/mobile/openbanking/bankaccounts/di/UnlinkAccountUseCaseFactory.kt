/*
 * Dagger factory for UnlinkAccountUseCase: each get resolves an OpenBankingRepository and lets
 * BankAccountsModule wrap it in a new UnlinkAccountUseCaseImpl.
 */
package com.zaltelor.mobile.openbanking.bankaccounts.di

import com.zaltelor.mobile.openbanking.repository.OpenBankingRepository
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkAccountUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for [BankAccountsModule.provideUnlinkAccountUseCase].
 */
class UnlinkAccountUseCaseFactory(private val module: BankAccountsModule,
    private val param0: Provider<OpenBankingRepository>) : Factory<UnlinkAccountUseCase>
    {
  override fun `get`(): UnlinkAccountUseCase {
    // The repository provider is queried on every call, so whether the repository is shared
    // depends on how that provider is scoped.
    return provideUnlinkAccountUseCase(module, param0.get())
  }

  companion object {
    @JvmStatic
    fun create(module: BankAccountsModule,
        param0: Provider<OpenBankingRepository>): UnlinkAccountUseCaseFactory {
      return UnlinkAccountUseCaseFactory(module, param0)
    }

    fun provideUnlinkAccountUseCase(module: BankAccountsModule,
        param0: OpenBankingRepository): UnlinkAccountUseCase {
      // Throws NullPointerException with this message if the module ever yields null.
      return Preconditions.checkNotNull(module.provideUnlinkAccountUseCase(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
