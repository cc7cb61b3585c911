/*
 * Assigns the intent helper and the view-model factory onto a RemindersSetFragment's fields. Each
 * call writes only one field, so both calls must run before the fragment uses either one.
 */
package com.zaltelor.mobile.reminders.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersSetViewModel

class RemindersSetFragmentInjector {
    companion object {
        @JvmStatic
        fun injectIntentUtils(instance: RemindersSetFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RemindersSetFragment,
            vmFactory: ViewModelFactory<RemindersSetViewModel>
        ) {
            instance.vmFactory = vmFactory
        }
    }
}
