/*
 * Assigns a ResourceProvider, a Navigator, a ResultsViewModel factory and a LinkLauncher into the
 * matching fields of an OffersResultsFragment, with one static setter per dependency. @JvmStatic
 * makes each one callable from Java as a plain static method on the class. Each setter writes only
 * its own field, so they can run in any order.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.filter.switchmap.ResultsViewModel

class OffersResultsFragmentInjector {
    companion object {
        @JvmStatic
        fun injectResourceProvider(
            instance: OffersResultsFragment,
            resourceProvider: ResourceProvider
        ) {
            instance.resourceProvider = resourceProvider
        }

        @JvmStatic
        fun injectScreenNavigator(
            instance: OffersResultsFragment,
            screenNavigator: Navigator
        ) {
            instance.screenNavigator = screenNavigator
        }

        /**
         * Takes a factory parameterised on ResultsViewModel specifically.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: OffersResultsFragment,
            viewModelFactory: ViewModelFactory<ResultsViewModel>
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectWebUtils(
            instance: OffersResultsFragment,
            webUtils: LinkLauncher
        ) {
            instance.webUtils = webUtils
        }
    }
}
