/*
 * Hands a ViewModelFactory for CommunicationSectionViewModel to a CommunicationSectionFragment by
 * assigning its factory property.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.CommunicationSectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class CommunicationSectionFragmentInjector {
    public companion object {
        @JvmStatic
        public
                fun injectViewModelFactory(instance: CommunicationSectionFragment, factory: ViewModelFactory<CommunicationSectionViewModel>) {
            // Overwrites any factory the fragment already holds.
            instance.factory = factory
        }
    }
}
