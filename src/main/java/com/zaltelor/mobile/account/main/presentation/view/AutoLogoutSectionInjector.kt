/*
 * Assigns the given SecuritySectionViewModel factory to an AutoLogoutSectionFragment's factory
 * property, so that fragment can build its view model.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.SecuritySectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

class AutoLogoutSectionInjector {
    companion object {
        @JvmStatic
        fun inject(instance: AutoLogoutSectionFragment, factory: ViewModelFactory<SecuritySectionViewModel>) = with(instance) {
            this.factory = factory
        }
    }
}
