/*
 * Dagger module providing ProvidersListViewModel built from the injected analytics; the method
 * carries no scope annotation, so each request gets a new instance.
 */
package com.zaltelor.mobile.openbanking.providerslist.di

import com.zaltelor.mobile.open_banking.providerslist.viewmodel.ProvidersListViewModel
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.Module
import dagger.Provides

@Module
class OpenBankingPresenterModule {

  @Provides
  fun provideOpenBankingPresenter(openBankingAnalytics: OpenBankingAnalytics): ProvidersListViewModel {
    return ProvidersListViewModel(openBankingAnalytics)
  }
}
