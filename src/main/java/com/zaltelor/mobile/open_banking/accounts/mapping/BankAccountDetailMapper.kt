/*
 * Picks the detail line for an account row.
 */
package com.zaltelor.mobile.open_banking.accounts.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.openbanking.accounts.model.AccountsData
import com.zaltelor.mobile.openbanking.accounts.model.SupportedAccountData

class BankAccountDetailMapper(private val resourceProvider: ResourceProvider) {

    fun describeDetails(providersData: SupportedAccountData, accountsData: AccountsData?): String? {
        // The checks run in priority order: expired first, then authorisation due, then balance.
        // Null flags count as unset. For example, expired and due both true give the expired text,
        // while no account and no flags give null.
        return when {
            providersData.expired == true -> resourceProvider.getString(StringResources.link_expired_description)
            providersData.authorisationDue == true -> resourceProvider.getString(StringResources.expires_soon_details)
            accountsData != null -> accountsData.balance
            else -> null
        }
    }
}
