/*
 * Gson model for an accounts payload split into eight named categories, each read into its own
 * AccountSectionDto; Gson leaves any category missing from the JSON as null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class AccountsDto(
    @SerializedName("creditCards") var creditCards: AccountSectionDto?,
    @SerializedName("currentAccounts") var currentAccounts: AccountSectionDto?,
    @SerializedName("telecoms") var telecoms: AccountSectionDto?,
    @SerializedName("utilities") var utilities: AccountSectionDto?,
    @SerializedName("mortgages") var mortgages: AccountSectionDto?,
    @SerializedName("loans") var loans: AccountSectionDto?,
    @SerializedName("other") var other: AccountSectionDto?,
    @SerializedName("vehicleFinance") var vehicleFinance: AccountSectionDto?
)
