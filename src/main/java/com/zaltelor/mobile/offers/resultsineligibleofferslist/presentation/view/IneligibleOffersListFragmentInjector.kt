/*
 * Provides static setters that assign the navigator, link launcher and presenter factory to the
 * fragment's lateinit fields. The private constructor prevents instances, so only the companion
 * functions are used.
 */
package com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.action.switchmap.IneligibleOffersListPresenter

class IneligibleOffersListFragmentInjector private constructor() {

    companion object {

        /**
         * Each setter overwrites its field without checks. The fragment reads these fields from
         * onCreate onward, so the setters must run before then.
         */
        @JvmStatic
        fun injectScreenNavigator(instance: IneligibleOffersListFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: IneligibleOffersListFragment, viewModelFactory: ViewModelFactory<IneligibleOffersListPresenter>) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectWebUtils(instance: IneligibleOffersListFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
