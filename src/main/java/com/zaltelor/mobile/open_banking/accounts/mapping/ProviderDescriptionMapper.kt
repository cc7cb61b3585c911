/*
 * Chooses the description line of an account row.
 */
package com.zaltelor.mobile.open_banking.accounts.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.openbanking.accounts.model.AccountsData
import com.zaltelor.mobile.openbanking.accounts.model.SupportedAccountData

class ProviderDescriptionMapper(private val resourceProvider: ResourceProvider) {

    fun describeProviders(providersData: SupportedAccountData, accountsData: AccountsData?): String? {
        // A null account, which mapProviderAccounts passes for a provider without accounts, gives
        // the ready-to-link text.
        return if (accountsData == null) {
            resourceProvider.getString(StringResources.ready_to_link_description)
        } else {
            // Accounts of a linked provider are still being fetched
            if (providersData.authorisationDue == false && providersData.status?.accountsLoaded == false) {
                resourceProvider.getString(StringResources.fetching_account_details_description)
            } else {
                accountsData.accountType
            }
        }
    }
}
