/*
 * Result for one accounts response; each list is empty rather than null when the response lacked
 * it.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class OpenBankingAccountsData(
    val supportedAccounts: List<SupportedAccountData>,
    val unsupportedAccounts: List<UnsupportedAccountData>,
    val supportedProviders: List<SupportedProviderData>
)
