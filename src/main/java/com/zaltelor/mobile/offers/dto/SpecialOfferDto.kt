package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for a special offer.
 */
data class SpecialOfferDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?
)
