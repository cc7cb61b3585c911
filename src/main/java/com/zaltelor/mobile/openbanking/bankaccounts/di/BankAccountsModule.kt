/*
 * Supplies Dagger with the bank account screens' dependencies: the account details view model, an
 * ObSourceDestinationUseCase built from stored user preferences, and the unlink use case backed by
 * the Open Banking repository. No method carries a scope, so each request builds a new object. The
 * view model's unlink use case can come from provideUnlinkAccountUseCase in this same module.
 */
package com.zaltelor.mobile.openbanking.bankaccounts.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.openbanking.repository.OpenBankingRepository
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkAccountUseCase
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkAccountUseCaseImpl
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.accountdetails.viewmodel.AccountDetailsViewModel
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import dagger.Module
import dagger.Provides

@Module
class BankAccountsModule {
  @Provides
  fun provideBankAccountDetailsViewModel(unlinkAccountUseCase: UnlinkAccountUseCase, resourceProvider: ResourceProvider, openBankingAnalytics: OpenBankingAnalytics, getEnhancedOffersUseCase: ShowEnhancedOffersUseCase): AccountDetailsViewModel {
    return AccountDetailsViewModel(unlinkAccountUseCase, resourceProvider, openBankingAnalytics, getEnhancedOffersUseCase)
  }

  @Provides
  fun provideBankAccountsViewModel(csUserPreferences: PreferencesHolder): ObSourceDestinationUseCase {
    // Only the holder's userPreferences are passed on, not the holder itself.
    return ObSourceDestinationUseCase(csUserPreferences.userPreferences)
  }

  @Provides
  fun provideUnlinkAccountUseCase(openBankingAccountDetailsRepository: OpenBankingRepository): UnlinkAccountUseCase {
    return UnlinkAccountUseCaseImpl(openBankingAccountDetailsRepository)
  }
}
