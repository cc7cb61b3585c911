/*
 * Static helpers, internal to the module, that set the navigator and view-model factory on an
 * OAuthLoginActivity. The factory must be set before onCreate calls obtainViewModel, because both
 * fields are lateinit and throw if read while unset.
 */
package com.zaltelor.mobile.authentication.presentation.view

import com.zaltelor.mobile.authentication.login.WebAuthViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.navigator.ActivityNavigator

internal class OAuthLoginActivityInjection {

    companion object {
        @JvmStatic
        fun injectActivityNavigator(instance: OAuthLoginActivity, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: OAuthLoginActivity, viewModelFactory: ViewModelFactory<WebAuthViewModel>) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
