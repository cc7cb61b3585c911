package com.zaltelor.mobile.openbanking.providerslist.di

import com.zaltelor.mobile.open_banking.providerslist.viewmodel.ProvidersListViewModel
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import h.a.c
import h.a.f_2
import k.a.a

/**
 * Factory over OpenBankingPresenterModule that resolves the analytics dependency only when get is
 * called.
 */
public class OpenBankingPresenterModule_Factory(
  private val module: OpenBankingPresenterModule,
  private val openBankingAnalytics: a<OpenBankingAnalytics>
) : c<ProvidersListViewModel> {
  /**
   * Fetches analytics and builds a new view model on every call, so instances are not shared.
   */
  override fun get(): ProvidersListViewModel =
      provideOpenBankingPresenter(module, openBankingAnalytics.get())

  public companion object {
    @JvmStatic
    public fun create(module: OpenBankingPresenterModule, openBankingAnalytics:
        a<OpenBankingAnalytics>): OpenBankingPresenterModule_Factory =
        OpenBankingPresenterModule_Factory(module, openBankingAnalytics)

    // Passes the module's result through f_2.c together with a non-null message.
    public fun provideOpenBankingPresenter(module: OpenBankingPresenterModule,
        openBankingAnalytics: OpenBankingAnalytics): ProvidersListViewModel =
        f_2.c(module.provideOpenBankingPresenter(openBankingAnalytics),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
