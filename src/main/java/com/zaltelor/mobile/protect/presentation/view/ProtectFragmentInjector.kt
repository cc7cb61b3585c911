/*
 * Static helpers hand each dependency to a ProtectFragment through its matching setter, with one
 * method per dependency. Nothing here checks the values or enforces an order; each call just
 * forwards its argument.
 */
package com.zaltelor.mobile.protect.presentation.view

import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.protect.ProtectAnalytics
import com.zaltelor.mobile.protect.webview.ProtectWebPresenter
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel

/**
 * The private constructor prevents instances, so only the companion's functions are used.
 */
class ProtectFragmentInjector private constructor() {

  companion object {
    @JvmStatic
    fun injectFactory(
      `instance`: ProtectFragment,
      factory: ViewModelFactory<ProtectWebPresenter>,
    ) {
      // The backticks around instance are legal Kotlin quoting and do not change the name.
      `instance`.setFactory(factory)
    }

    @JvmStatic
    fun injectFluxMonitor(`instance`: ProtectFragment, fluxMonitor: FluxMonitorViewModel) {
      `instance`.setFluxMonitor(fluxMonitor)
    }

    @JvmStatic
    fun injectGoogleInAppReviewHelper(`instance`: ProtectFragment,
        googleInAppReviewHelper: ReviewLauncher) {
      `instance`.setGoogleInAppReviewHelper(googleInAppReviewHelper)
    }

    @JvmStatic
    fun injectInAppReviewAnalytics(`instance`: ProtectFragment,
        inAppReviewAnalytics: InAppReviewAnalytics) {
      `instance`.setInAppReviewAnalytics(inAppReviewAnalytics)
    }

    @JvmStatic
    fun injectIntentUtils(`instance`: ProtectFragment, intentUtils: IntentFactory) {
      `instance`.setIntentUtils(intentUtils)
    }

    @JvmStatic
    fun injectProtectAnalytics(`instance`: ProtectFragment, protectAnalytics: ProtectAnalytics) {
      `instance`.setProtectAnalytics(protectAnalytics)
    }

    @JvmStatic
    fun injectScreenNavigator(`instance`: ProtectFragment, screenNavigator: Navigator) {
      `instance`.setScreenNavigator(screenNavigator)
    }

    @JvmStatic
    fun injectSettingService(`instance`: ProtectFragment, settingService: NetworkState) {
      // A NetworkState is stored through setSettingService, so the setter name, not the type,
      // decides where it lands.
      `instance`.setSettingService(settingService)
    }
  }
}
