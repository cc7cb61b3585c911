/*
 * Static setters that assign MoreFragment's two injected fields from outside the class; @JvmStatic
 * makes them plain static methods for Java callers.
 */
package com.zaltelor.mobile.more.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.more.presentation.viewmodel.MorePresenterImpl

class MoreFragmentInjection {
    companion object {
        @JvmStatic
        fun setFactory(instance: MoreFragment, factory: ViewModelFactory<MorePresenterImpl>) {
            instance.factory = factory
        }

        @JvmStatic
        fun setScreenNavigator(instance: MoreFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
    }
}
