/*
 * Sets dependencies on a ManageBankAccountsFragment by writing its fields directly; both calls
 * must run before the fragment reads factory or intentUtils.
 */
package com.zaltelor.mobile.open_banking.accounts

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewModel

internal class ManageBankAccountsFragmentInjector {

    companion object {
        @JvmStatic
        internal fun injectViewModelFactory(
            instance: ManageBankAccountsFragment,
            factory: ViewModelFactory<ManageBankAccountsViewModel>
        ) {
            // Replaces any factory already set; there is no null or repeat check.
            instance.factory = factory
        }

        @JvmStatic
        internal fun injectIntentUtils(instance: ManageBankAccountsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}
