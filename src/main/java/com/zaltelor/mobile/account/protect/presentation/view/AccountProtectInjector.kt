/*
 * Assigns each injectable dependency of AccountProtectFragment to its lateinit field through
 * static setters, with one setter for each of the four fields. @JvmStatic lets Java code call them
 * as plain static methods. Each setter must run before the fragment first reads that field.
 */
package com.zaltelor.mobile.account.protect.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.protect.presentation.view2.AccountProtectPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator

// Assigns the dependencies of AccountProtectFragment
class AccountProtectInjector {

  companion object {

    @JvmStatic
    fun injectFactory(
      instance: AccountProtectFragment,
      factory: ViewModelFactory<AccountProtectPresenter>
    ) {
      // Needed before viewModel is first read, since the viewModels delegate builds the presenter
      // with this factory.
      instance.factory = factory
    }

    @JvmStatic
    fun injectSectionAnalytics(
      instance: AccountProtectFragment,
      sectionAnalytics: SectionAnalytics
    ) {
      instance.sectionAnalytics = sectionAnalytics
    }

    @JvmStatic
    fun injectIntentUtils(
      instance: AccountProtectFragment,
      intentUtils: IntentFactory
    ) {
      instance.intentUtils = intentUtils
    }

    @JvmStatic
    fun injectScreenNavigator(
      instance: AccountProtectFragment,
      screenNavigator: Navigator
    ) {
      instance.screenNavigator = screenNavigator
    }
  }
}
