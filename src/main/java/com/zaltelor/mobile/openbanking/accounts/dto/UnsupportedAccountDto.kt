/*
 * A provider that cannot be linked, carrying only a nullable display name and icon address.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class UnsupportedAccountDto(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("iconUrl") val iconUrl: String?
)
