/*
 * Static setters write each of SplashActivity's three @Inject fields, one method per field. Each
 * takes the dependency as an argument instead of resolving it from a graph.
 */
package com.zaltelor.mobile.splash.presentation

import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.navigator.ActivityNavigator

/**
 Sets the injected members of a [SplashActivity].
 */
class SplashActivityInjector {

    companion object {
        /**
         * Each setter only assigns; it must run before onCreate reads the field, or the lateinit
         * access throws.
         */
        @JvmStatic
        fun injectActivityNavigator(instance: SplashActivity, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectAppStartupAnalytics(instance: SplashActivity, appStartupAnalytics: AnalyticsTracker) {
            instance.appStartupAnalytics = appStartupAnalytics
        }

        @JvmStatic
        fun injectVmFactory(instance: SplashActivity, vmFactory: ViewModelFactory<SplashViewModel>) {
            instance.vmFactory = vmFactory
        }
    }
}
