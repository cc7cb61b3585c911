/*
 * Sets the five injectable fields of a BaseActivity through static methods, one per field.
 * @JvmStatic makes each one callable from Java as a plain static method, without going through the
 * companion. Each field must be set this way or by @Inject before the lifecycle callback that
 * reads it runs, or lateinit access throws UninitializedPropertyAccessException.
 */
package com.zaltelor.mobile.activities

import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting

class BaseActivityBinder {

    companion object {
        @JvmStatic
        fun injectActivityNavigator(instance: BaseActivity, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectBiometricsAnalytics(instance: BaseActivity, biometricsAnalytics: BiometricsAnalytics) {
            instance.biometricsAnalytics = biometricsAnalytics
        }

        @JvmStatic
        fun injectHideAppFromRecentsUseCase(instance: BaseActivity, getHideAppFromRecentsUseCase: HideAppFromRecentsSetting) {
            instance.getHideAppFromRecentsUseCase = getHideAppFromRecentsUseCase
        }

        /**
         * navigateToHomeAndFinish uses this SessionController to end the user session.
         */
        @JvmStatic
        fun injectScopeManager(instance: BaseActivity, scopeManager: SessionController) {
            instance.scopeManager = scopeManager
        }

        @JvmStatic
        fun injectBuildInfoProvider(instance: BaseActivity, buildInfoProvider: BuildInfoProvider) {
            instance.buildInfoProvider = buildInfoProvider
        }
    }
}
