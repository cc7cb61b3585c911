/*
 * Reports the Experian screen to analytics each time start is called; constructing the presenter
 * alone tracks nothing.
 */
package com.zaltelor.mobile.openbanking.experian.presenter

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen

class ExperianPresenter(private val openBankingAnalytics: OpenBankingAnalytics) : DisposableViewModel() {

  fun start() {
    openBankingAnalytics.trackScreen(OpenBankingScreen.EXPERIAN)
  }
}
