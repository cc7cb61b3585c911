/*
 * Gson model that groups a nullable list of additional offer entries under a nullable title.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class AdditionalOffersDto(
    @SerializedName("offers") val additionalOffersList: List<AdditionalOffersListDto>?,
    @SerializedName("title") val title: String?
)
