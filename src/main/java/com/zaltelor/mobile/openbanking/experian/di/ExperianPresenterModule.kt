/*
 * Dagger module that builds an ExperianPresenter from the injected analytics; the method has no
 * scope annotation, so each request constructs a new presenter.
 */
package com.zaltelor.mobile.openbanking.experian.di

import com.zaltelor.mobile.openbanking.experian.presenter.ExperianPresenter
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.Module
import dagger.Provides

@Module
class ExperianPresenterModule {

  @Provides
  fun provideExperianPresenter(
    openBankingAnalytics: OpenBankingAnalytics
  ): ExperianPresenter = ExperianPresenter(openBankingAnalytics)
}
