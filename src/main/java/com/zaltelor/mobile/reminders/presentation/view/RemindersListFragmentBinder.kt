/*
 * Sets the intent factory and the view-model factory on a RemindersListFragment instance from
 * outside it; @JvmStatic exposes each setter as a static method to Java callers, and each call
 * replaces the fragment's current value.
 */
package com.zaltelor.mobile.reminders.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersListViewModel

class RemindersListFragmentBinder {

    companion object {

        @JvmStatic
        fun injectIntentUtils(instance: RemindersListFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectVmFactory(
            instance: RemindersListFragment,
            vmFactory: ViewModelFactory<RemindersListViewModel>
        ) {
            instance.vmFactory = vmFactory
        }
    }

}
