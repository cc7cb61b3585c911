/*
 * Dagger factory that supplies ProvidersListViewModel by fetching the analytics from its Provider
 * on every get and passing it to the module's provide method through the static helper. The helper
 * turns a null result into a NullPointerException with the fixed message.
 */
package com.zaltelor.mobile.openbanking.providerslist.di

import com.zaltelor.mobile.open_banking.providerslist.viewmodel.ProvidersListViewModel
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OpenBankingPresenterModule_Factory(
  private val module: OpenBankingPresenterModule,
  private val openBankingAnalytics: Provider<OpenBankingAnalytics>
) : Factory<ProvidersListViewModel> {
  /**
   * The analytics provider is resolved at each get, not when the factory is built.
   */
  override fun get(): ProvidersListViewModel =
      provideOpenBankingPresenter(module, openBankingAnalytics.get())

  public companion object {
    // Only stores the module and provider; nothing is resolved until get.
    @JvmStatic
    public fun create(module: OpenBankingPresenterModule, openBankingAnalytics:
        Provider<OpenBankingAnalytics>): OpenBankingPresenterModule_Factory =
        OpenBankingPresenterModule_Factory(module, openBankingAnalytics)

    // Passes the module's result through Preconditions.checkNotNull together with a non-null message.
    public fun provideOpenBankingPresenter(module: OpenBankingPresenterModule,
        openBankingAnalytics: OpenBankingAnalytics): ProvidersListViewModel =
        Preconditions.checkNotNull(module.provideOpenBankingPresenter(openBankingAnalytics),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
