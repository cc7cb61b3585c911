package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for individual offer item details.
 *  This model represents one element from the list of offers in [AdditionalOffersDetailDto].
 */
data class AdditionalOffersDetailListDto(
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
)
