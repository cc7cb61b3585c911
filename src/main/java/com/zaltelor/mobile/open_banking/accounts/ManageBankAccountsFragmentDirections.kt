/*
 * Exposes the navigation action that leads from the manage-accounts screen to the consent screen.
 */
package com.zaltelor.mobile.open_banking.accounts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.R.id as NavigationIds

class ManageBankAccountsFragmentDirections {

    companion object {
        /**
         * Carries only the action id, with no arguments attached.
         */
        fun actionToConsent(): NavDirections {
            return ActionOnlyNavDirections(NavigationIds.action_navigation_manage_bank_accounts_to_navigation_consent)
        }
    }
}
