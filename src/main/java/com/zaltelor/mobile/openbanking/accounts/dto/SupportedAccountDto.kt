/*
 * One linked provider as sent in the response: display details, link and expiry dates,
 * authorisation flags, its accounts and a loading status. Nearly every field is nullable, so
 * readers must handle missing values.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class SupportedAccountDto(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("providerId") val providerId: Int,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("hexColor") val hexColor: String?,
    @SerializedName("dateLinked") val dateLinked: String?,
    @SerializedName("dateExpires") val dateExpires: String?,
    @SerializedName("authorisationDue") val authorisationDue: Boolean?,
    @SerializedName("expired") val expired: Boolean?,
    @SerializedName("accounts") val accounts: List<AccountDto>?,
    @SerializedName("status") val status: StatusDto?
)
