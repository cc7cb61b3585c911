/*
 * One view state: a named, hideable section listing bank accounts.
 */
package com.zaltelor.mobile.open_banking.accounts.view.data

data class AccountsSectionData(
    val sectionName: String,
    val hideSection: Boolean,
    val accounts: List<BankAccountData>
): AccountsViewState()
