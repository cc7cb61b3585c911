/*
 * Assigns the fragment's two lateinit dependencies from outside the class. Each static method sets
 * exactly one field on the instance it is given.
 */
package com.zaltelor.mobile.open_banking.redirect.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.open_banking.redirect.viewmodel.RedirectViewModel

class ObRedirectFragmentInjector {

  companion object {
    @JvmStatic
    fun injectFactory(instance: ObRedirectFragment, factory: ViewModelFactory<RedirectViewModel>) {
      instance.factory = factory
    }

    @JvmStatic
    fun injectScreenNavigator(instance: ObRedirectFragment, screenNavigator: Navigator) {
      instance.screenNavigator = screenNavigator
    }
  }
}
