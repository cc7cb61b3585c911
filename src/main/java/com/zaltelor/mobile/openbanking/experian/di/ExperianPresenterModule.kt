package com.zaltelor.mobile.openbanking.experian.di

import com.zaltelor.mobile.openbanking.experian.presenter.ExperianPresenter
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics

/**
 * Builds the presenter for the Experian screen from the analytics dependency alone.
 */
class ExperianPresenterModule {

  fun provideExperianPresenter(
    openBankingAnalytics: OpenBankingAnalytics
  ): ExperianPresenter = ExperianPresenter(openBankingAnalytics)
}
