/*
 * Gson model of a special offer, with the same five nullable String fields as
 * AdditionalOffersListDto declared in a different order.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class SpecialOfferDto(
    @SerializedName("title") val title: String?,
    @SerializedName("offerType") val offerType: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?
)
