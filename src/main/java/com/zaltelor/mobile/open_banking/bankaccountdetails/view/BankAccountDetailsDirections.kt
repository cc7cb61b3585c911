/*
 * Builds the navigation requests that leave the bank account details screen: a plain action to the
 * consent destination, and an action to the manage-accounts destination that carries arguments.
 * Callers use the companion functions, and because the argument-carrying class is private it is
 * reached only through toManageBankAccounts.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.core.R

class BankAccountDetailsDirections {

    private data class ActionNavigationBankAccountDetailsToNavigationManageBankAccounts(
        val sourceDestination: String? = null,
        val unlinkResult: Boolean = false
    ) : NavDirections {
        /**
         * Both keys are always written, so a null sourceDestination still goes into the bundle
         * under its key. The key strings must match the argument names the destination reads.
         */
        override fun getArguments() = Bundle().apply {
            putString("sourceDestination", this@ActionNavigationBankAccountDetailsToNavigationManageBankAccounts.sourceDestination)
            putBoolean("unlinkResult", this@ActionNavigationBankAccountDetailsToNavigationManageBankAccounts.unlinkResult)
        }

        override fun getActionId(): Int {
            return R.id.action_navigation_bank_account_details_to_navigation_manage_bank_accounts
        }

    }

    companion object {

        fun toConsent(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_bank_account_details_to_navigation_consent)
        }

        fun toManageBankAccounts(
            sourceDestination: String? = null,
            unlinkResult: Boolean = false
        ): NavDirections {
            return ActionNavigationBankAccountDetailsToNavigationManageBankAccounts(
                sourceDestination,
                unlinkResult
            )
        }
    }
}
