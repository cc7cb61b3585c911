/*
 * Static helpers that supply a NotificationHubFragment with its crash reporter, intent factory,
 * feature analytics, navigator and view-model factory. Each method takes the fragment and one
 * dependency and passes the dependency straight to the fragment's matching setter. @JvmStatic
 * makes them callable from Java as static methods of the class, with no companion reference. The
 * methods share no state, and nothing here checks or orders the calls.
 */
package com.zaltelor.mobile.notification_hub.feature.view

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationHubViewModel
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics

internal class NotificationHubFragmentInjector {

  companion object {

    @JvmStatic
    fun injectDevAnalytics(
      instance: NotificationHubFragment,
      devAnalytics: CrashReporter
    ) {
      instance.setDevAnalytics(devAnalytics)
    }

    @JvmStatic
    fun injectIntentUtils(
      instance: NotificationHubFragment,
      intentUtils: IntentFactory
    ) {
      instance.setIntentUtils(intentUtils)
    }

    @JvmStatic
    fun injectFeatureAnalytics(
      instance: NotificationHubFragment,
      notificationHubFeatureAnalytics: NotificationHubFeatureAnalytics
    ) {
      instance.setNotificationHubFeatureAnalytics(notificationHubFeatureAnalytics)
    }

    @JvmStatic
    fun injectScreenNavigator(
      instance: NotificationHubFragment,
      screenNavigator: Navigator
    ) {
      instance.setScreenNavigator(screenNavigator)
    }

    @JvmStatic
    fun injectViewModelFactory(
      instance: NotificationHubFragment,
      vmFactory: ViewModelFactory<NotificationHubViewModel>
    ) {
      instance.setVmFactory(vmFactory)
    }
  }
}
