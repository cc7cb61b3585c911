/*
 * Dagger factory that produces an AccountDetailsViewModel by pulling four dependencies from their
 * providers and passing them to BankAccountsModule. The providers are resolved afresh on each get
 * call. The static helper then calls the module and throws NullPointerException with the given
 * message if the module returned null.
 */
package com.zaltelor.mobile.openbanking.bankaccounts.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkAccountUseCase
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.accountdetails.viewmodel.AccountDetailsViewModel
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for [BankAccountsModule.provideBankAccountDetailsViewModel].
 */
class BankAccountDetailsViewModelFactory(private val module: BankAccountsModule, private val param0: Provider<UnlinkAccountUseCase>, private val param1: Provider<ResourceProvider>, private val param2: Provider<OpenBankingAnalytics>, private val param3: Provider<ShowEnhancedOffersUseCase>) : Factory<AccountDetailsViewModel> {
  override fun `get`(): AccountDetailsViewModel {
    // Arguments are positional and must match the module method's order: unlink use case, resource
    // provider, analytics, then enhanced-offers use case.
    return provideBankAccountDetailsViewModel(module, param0.get(), param1.get(), param2.get(), param3.get())
  }

  companion object {
    /**
     * JvmStatic lets Java callers invoke create without going through the Companion reference.
     */
    @JvmStatic
    fun create(module: BankAccountsModule, param0: Provider<UnlinkAccountUseCase>, param1: Provider<ResourceProvider>, param2: Provider<OpenBankingAnalytics>, param3: Provider<ShowEnhancedOffersUseCase>): BankAccountDetailsViewModelFactory {
      return BankAccountDetailsViewModelFactory(module, param0, param1, param2, param3)
    }

    fun provideBankAccountDetailsViewModel(module: BankAccountsModule, param0: UnlinkAccountUseCase, param1: ResourceProvider, param2: OpenBankingAnalytics, param3: ShowEnhancedOffersUseCase): AccountDetailsViewModel {
      return Preconditions.checkNotNull(module.provideBankAccountDetailsViewModel(param0, param1,
          param2, param3), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
