/*
 * Static setters that write a navigator, a view model factory and a link launcher into fields of a
 * NextBestActionsFragment. Each one assigns its argument straight to one field, so the calls are
 * independent of each other and a later call replaces an earlier value.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.offers.nextbestactions.presentation.NextBestActionsViewModel

class NextBestActionsFragmentInjector {
    companion object {
        @JvmStatic
        fun injectScreenNavigator(instance: NextBestActionsFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }


        @JvmStatic
        fun injectViewModelFactory(instance: NextBestActionsFragment, viewModelFactory: ViewModelFactory<NextBestActionsViewModel>) {
            instance.viewModelFactory = viewModelFactory
        }


        @JvmStatic
        fun injectWebUtils(instance: NextBestActionsFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils;
        }
    }
}
