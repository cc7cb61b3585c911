package com.zaltelor.mobile.openbanking.accounts.model

/**
 * Each list keeps the DTO's order, one entry per DTO element.
 */
internal data class OpenBankingAccountsData(
    val supportedAccountsData: List<SupportedAccountData>,
    val unsupportedAccountsData: List<UnsupportedAccountData>,
    val supportedProvidersData: List<SupportedProviderData>
)
