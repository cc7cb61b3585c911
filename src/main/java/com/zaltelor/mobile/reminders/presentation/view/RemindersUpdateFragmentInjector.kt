/*
 * Assigns the intent helper and the ReminderUpdateViewModel factory onto a
 * RemindersUpdateFragment's fields. Each call writes only one field, so both calls must run before
 * the fragment uses either one.
 */
package com.zaltelor.mobile.reminders.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.reminders.presentation.viewmodel.ReminderUpdateViewModel

class RemindersUpdateFragmentInjector {
    companion object {
        @JvmStatic
        fun injectIntentUtils(instance: RemindersUpdateFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RemindersUpdateFragment,
            vmFactory: ViewModelFactory<ReminderUpdateViewModel>
        ) {
            instance.vmFactory = vmFactory
        }
    }
}
