/*
 * Top-level accounts response that Gson fills with three nullable lists: linked supported
 * accounts, unsupported accounts and supported providers.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class OpenBankingAccountsDto(
    @SerializedName("supportedAccounts") val supportedAccountDto: List<SupportedAccountDto>?,
    @SerializedName("unsupportedAccounts") val unsupportedAccountsDto: List<UnsupportedAccountDto>?,
    @SerializedName("supportedProviders") val supportedProvidersDto: List<SupportedProviderDto>?
)
