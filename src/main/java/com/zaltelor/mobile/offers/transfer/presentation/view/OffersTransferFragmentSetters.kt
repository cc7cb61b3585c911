/*
 * Static setters that assign OffersTransferFragment's two injected dependencies from outside the
 * class. @JvmStatic makes them callable from Java as static methods. Both fields are lateinit, so
 * both setters must run before the fragment reads the fields.
 */
package com.zaltelor.mobile.offers.transfer.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.countdown2.CountdownViewModel

class OffersTransferFragmentSetters {
    companion object Setters {
        @JvmStatic
        fun setScreenNavigator(instance: OffersTransferFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
        @JvmStatic
        fun setViewModelFactory(instance: OffersTransferFragment, viewModelFactory: ViewModelFactory<CountdownViewModel>) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
