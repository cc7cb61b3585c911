/*
 * Holds one account's number, type, balance and last-updated time, all as nullable strings, so a
 * missing key reads as null.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class AccountDto(
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("accountType") val accountType: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("lastUpdated") val lastUpdated: String?
)
