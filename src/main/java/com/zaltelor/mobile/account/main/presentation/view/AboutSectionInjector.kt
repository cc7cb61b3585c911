/*
 * Hands the given view-model factory to an AboutSectionFragment by assigning its factory property;
 * it does nothing else.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.AboutSectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

class AboutSectionInjector {
    companion object {
        @JvmStatic
        fun inject(instance: AboutSectionFragment, factory: ViewModelFactory<AboutSectionViewModel>) = with(instance) {
            this.factory = factory
        }
    }
}
