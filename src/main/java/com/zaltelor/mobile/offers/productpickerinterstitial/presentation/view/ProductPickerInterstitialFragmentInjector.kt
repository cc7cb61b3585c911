/*
 * Assigns the fragment's three injected fields through static setters that write its public
 * lateinit properties directly. The setters do not depend on one another, but viewModelFactory
 * must be set before onCreate reads it, or that read throws.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.ProductPickerInterstitialPresenter

class ProductPickerInterstitialFragmentInjector {
    companion object {
        @JvmStatic
        fun injectScreenNavigator(instance: ProductPickerInterstitialFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
        /**
         * Each setter overwrites any value already present.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: ProductPickerInterstitialFragment, viewModelFactory: ViewModelFactory<ProductPickerInterstitialPresenter>) {
            instance.viewModelFactory = viewModelFactory
        }
        @JvmStatic
        fun injectWebUtils(instance: ProductPickerInterstitialFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
