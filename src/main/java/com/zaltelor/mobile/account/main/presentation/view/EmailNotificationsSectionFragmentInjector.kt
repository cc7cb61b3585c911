/*
 * Hands a ViewModelFactory for EmailNotificationsViewModel to an EmailNotificationsSectionFragment
 * by assigning its factory property.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.EmailNotificationsViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class EmailNotificationsSectionFragmentInjector {
    public companion object {
        @JvmStatic
        public
                fun injectViewModelFactory(instance: EmailNotificationsSectionFragment, factory: ViewModelFactory<EmailNotificationsViewModel>) {
            // Replaces any factory the fragment already holds.
            instance.factory = factory
        }
    }
}
