/*
 * Gson model for a single additional offer entry, with five nullable String fields read from JSON
 * keys of the same names.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class AdditionalOffersListDto(
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("offerType") val offerType: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?
)
