/*
 * Static setters that assign the navigator, the view-model factory and the link launcher to an
 * OffersDetailsFragment's properties. Because of @JvmStatic, Java injection code can call them
 * without a companion instance.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.offeraction.switchmap.DetailsPresenter

class OffersDetailsFragmentInjectors {

    companion object {

        @JvmStatic
        fun injectScreenNavigator(instance: OffersDetailsFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: OffersDetailsFragment, viewModelFactory: ViewModelFactory<DetailsPresenter>) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectWebUtils(instance: OffersDetailsFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
