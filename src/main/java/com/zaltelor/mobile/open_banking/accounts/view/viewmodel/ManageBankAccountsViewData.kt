/*
 * Holds one loaded snapshot of the account sections together with the providers available for
 * linking.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsViewState
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData

data class ManageBankAccountsViewData(
    val sections: List<AccountsViewState>,
    val availableProviders: ProvidersData
)
