/*
 * Dagger factory that supplies ExperianPresenter by fetching the analytics from its Provider on
 * every get and passing it to the module's provide method through the static helper. The helper
 * rejects a null result with a NullPointerException carrying the fixed message.
 */
package com.zaltelor.mobile.openbanking.experian.di

import com.zaltelor.mobile.openbanking.experian.presenter.ExperianPresenter
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ExperianPresenterModule_Factory(
  private val module: ExperianPresenterModule,
  private val openBankingAnalytics: Provider<OpenBankingAnalytics>
) : Factory<ExperianPresenter> {
  /**
   * Resolves the analytics provider at each get, not at construction.
   */
  override fun get(): ExperianPresenter =
      provideExperianPresenter(module, openBankingAnalytics.get())

  public companion object {
    // Only stores the arguments; nothing is resolved until get.
    @JvmStatic
    public fun create(module: ExperianPresenterModule, openBankingAnalytics:
        Provider<OpenBankingAnalytics>): ExperianPresenterModule_Factory = ExperianPresenterModule_Factory(module,
        openBankingAnalytics)

    // Passes the module's result through Preconditions.checkNotNull together with a non-null message.
    public fun provideExperianPresenter(module: ExperianPresenterModule, openBankingAnalytics:
        OpenBankingAnalytics): ExperianPresenter =
        Preconditions.checkNotNull(module.provideExperianPresenter(openBankingAnalytics),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
