/*
 * Assigns a Navigator and a ViewModelFactory for ContactOptInViewModel onto a
 * MarketingOptInContactFragment's screenNavigator and vmFactory fields through static helpers that
 * @JvmStatic also exposes to Java callers.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.marketing

import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ContactOptInViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator

class ContactFragmentInjector {
  companion object {
    @JvmStatic
    fun setScreenNavigator(instance: MarketingOptInContactFragment, screenNavigator: Navigator) {
      instance.screenNavigator = screenNavigator
    }

    @JvmStatic
    fun setVmFactory(instance: MarketingOptInContactFragment, vmFactory: ViewModelFactory<ContactOptInViewModel>) {
      instance.vmFactory = vmFactory
    }
  }
}
