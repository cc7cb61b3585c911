/*
 * Dagger factory for the ObSourceDestinationUseCase binding. get resolves a PreferencesHolder from
 * its provider on every call and passes it through the static helper to BankAccountsModule. The
 * helper throws NullPointerException with the stated message if the module returns null, and
 * create is the static entry point that builds the factory.
 */
package com.zaltelor.mobile.openbanking.bankaccounts.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for [BankAccountsModule.provideBankAccountsViewModel].
 */
class BankAccountsViewModelFactory(private val module: BankAccountsModule,
    private val param0: Provider<PreferencesHolder>) : Factory<ObSourceDestinationUseCase>
    {
  override fun `get`(): ObSourceDestinationUseCase {
    return provideBankAccountsViewModel(module, param0.get())
  }

  companion object {
    @JvmStatic
    fun create(module: BankAccountsModule, param0: Provider<PreferencesHolder>): BankAccountsViewModelFactory {
      return BankAccountsViewModelFactory(module, param0)
    }

    fun provideBankAccountsViewModel(module: BankAccountsModule,
        param0: PreferencesHolder): ObSourceDestinationUseCase {
      return Preconditions.checkNotNull(module.provideBankAccountsViewModel(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
