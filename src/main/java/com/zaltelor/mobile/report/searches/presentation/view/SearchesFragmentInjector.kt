/*
 * Static helpers set a SearchesFragment's view model factory, intent factory and navigator, each
 * overwriting one field. The fragment reads factory in onAttach and the other two on contact and
 * row clicks, so all three must be set before then.
 */
package com.zaltelor.mobile.report.searches.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.report.searches.viewmodel.SearchesViewModelFactory

class SearchesFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SearchesFragment,
            factory: SearchesViewModelFactory
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: SearchesFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectScreenNavigator(instance: SearchesFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
    }
}
