/*
 * A provider the user can link, with its name, icon address and a non-nullable numeric providerId.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class SupportedProviderDto(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("providerId") val providerId: Int
)
