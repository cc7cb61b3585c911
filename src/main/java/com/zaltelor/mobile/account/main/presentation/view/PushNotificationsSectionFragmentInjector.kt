/*
 * Hands a ViewModelFactory typed on NotificationsPresenter to a PushNotificationsSectionFragment
 * by assigning its factory property.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.NotificationsPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class PushNotificationsSectionFragmentInjector {
    public companion object {
        @JvmStatic
        public
                fun injectViewModelFactory(instance: PushNotificationsSectionFragment, factory: ViewModelFactory<NotificationsPresenter>) {
            // Replaces any factory the fragment already holds.
            instance.factory = factory
        }
    }
}
