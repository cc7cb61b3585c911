/*
 * Sets the fragment's two injected fields from outside the class, with one static method per
 * field. A factory assigned after the lazy view model has been created no longer affects that
 * presenter.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.cardstate.FirstTimeExperiencePresenter

internal class FirstTimeExperienceInjector {

    companion object {

        @JvmStatic
        fun injectScreenNavigator(instance: FirstTimeExperienceBottomSheetFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: FirstTimeExperienceBottomSheetFragment, viewModelFactory: ViewModelFactory<FirstTimeExperiencePresenter>) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
