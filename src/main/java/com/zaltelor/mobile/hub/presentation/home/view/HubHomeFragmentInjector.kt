/*
 * Sets the factory, navigator and intent helper on a HubHomeFragment through static methods, one
 * per field, so injection code can call them from Java as plain static calls.
 */
package com.zaltelor.mobile.hub.presentation.home.view

import com.zaltelor.mobile.coaching.hub.ui.HubViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator

/**
 * A class holding static injection methods for
 * {@link com.zaltelor.mobile.hub.presentation.home.view.HubHomeFragment}.
 */
public class HubHomeFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectFactory(instance: HubHomeFragment, target: HubViewModelFactory): Unit {
      // Overwrites any earlier value without checking the instance's state.
      instance.factory = target
    }

    @JvmStatic
    public fun injectScreenNavigator(instance: HubHomeFragment, target: Navigator): Unit {
      instance.screenNavigator = target
    }

    @JvmStatic
    public fun injectIntentUtils(instance: HubHomeFragment, target: IntentFactory): Unit {
      instance.intentUtils = target
    }
  }
}
