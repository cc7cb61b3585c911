/*
 * Static helpers that give a NotificationIconFragment its navigator and view-model factory, each
 * forwarding its argument to the matching setter. The parameter type is the base fragment, so
 * subclasses such as NotificationMoreScreenIconFragment are handled the same way.
 */
package com.zaltelor.mobile.notification_hub.feature.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationIconViewModel

internal class NotificationIconFragmentInjector {

  companion object {

    @JvmStatic
    fun injectScreenNavigator(
      instance: NotificationIconFragment,
      screenNavigator: Navigator
    ) {
      instance.setScreenNavigator(screenNavigator)
    }

    @JvmStatic
    fun injectViewModelFactory(
      instance: NotificationIconFragment,
      vmFactory: ViewModelFactory<NotificationIconViewModel>
    ) {
      instance.setVmFactory(vmFactory)
    }
  }
}
