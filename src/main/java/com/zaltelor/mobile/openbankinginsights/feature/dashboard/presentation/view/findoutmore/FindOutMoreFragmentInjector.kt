/*
 * Provides static setters that assign the two lateinit fields of FindOutMoreFragment from supplied
 * instances. These setters only store references. A field that is read before its setter runs
 * throws UninitializedPropertyAccessException.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore

import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.ReAuthenticationViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator

class FindOutMoreFragmentInjector {

    companion object Injector {
        @JvmStatic
        fun injectFactory(
            instance: FindOutMoreFragment,
            factory: ViewModelFactory<ReAuthenticationViewModel>,
        ) {
            // Must run before the fragment's viewModel is first accessed, because that lazy
            // delegate reads factory.
            instance.factory = factory
        }

        @JvmStatic
        fun injectScreenNavigator(instance: FindOutMoreFragment, screenNavigator: Navigator) {
            // Overwrites any earlier value, so calling it again replaces the navigator.
            instance.screenNavigator = screenNavigator
        }
    }
}
