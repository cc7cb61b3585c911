/*
 * Static helpers that each write one dependency onto an AuthenticationFragment. A caller passes
 * the fragment and the value, and each helper stores it on the fragment. Five helpers assign a
 * property directly, and the IntentFactory goes through setIntentUtils. The helpers do not depend
 * on one another or on call order, and calling one twice simply replaces the earlier value.
 */
package com.zaltelor.mobile.authentication.presentation.view

import com.zaltelor.mobile.activities.utils.TermsNavigator
import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.authentication.login.LoginViewModel
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.utils.IntentFactory

class AuthenticationFragmentInjection {

    companion object {
        @JvmStatic
        fun injectActivityNavigator(instance: AuthenticationFragment, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectBiometricsAnalytics(instance: AuthenticationFragment, biometricsAnalytics: BiometricsAnalytics) {
            instance.biometricsAnalytics = biometricsAnalytics
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AuthenticationFragment, factory: ViewModelFactory<LoginViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectInAppUpdateHelper(instance: AuthenticationFragment, inAppUpdateHelper: InAppUpdateHelper) {
            instance.inAppUpdateHelper = inAppUpdateHelper
        }

        @JvmStatic
        fun injectIntentUtils(instance: AuthenticationFragment, intentUtils: IntentFactory) {
            // Unlike the other helpers, this one calls the fragment's setter method instead of
            // assigning a property.
            instance.setIntentUtils(intentUtils)
        }

        @JvmStatic
        fun injectStartTermsActivityUtil(instance: AuthenticationFragment, startTermsActivityUtil: TermsNavigator) {
            instance.startTermsActivityUtil = startTermsActivityUtil
        }
    }
}
