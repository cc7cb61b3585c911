/*
 * Sets the AccountSecurityViewModel factory on a SecuritySectionFragment through a static setter,
 * the same way SectionFragment's dependencies are assigned.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountSecurityViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

// Member injection for SecuritySectionFragment dependencies.
internal class SecuritySectionInjector {

    internal companion object Injector {
        @JvmStatic
        internal fun injectFactory(
            instance: SecuritySectionFragment,
            factory: ViewModelFactory<AccountSecurityViewModel>
        ) {
            instance.factory = factory
        }
    }
}
