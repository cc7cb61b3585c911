/*
 * Groups a titled list of accounts with a count of its own.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing numberOfAccounts key yields 0 here, since Int is non-null, and nothing checks the
 * count against the accounts list.
 */
data class AccountSectionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("numberOfAccounts") val numberOfAccounts: Int,
    @SerializedName("accounts") val accounts: List<AccountDto>?
)
