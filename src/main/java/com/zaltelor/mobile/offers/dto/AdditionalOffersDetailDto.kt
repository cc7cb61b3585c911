package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for additional offer details: a title and a list of offers.
 */
data class AdditionalOffersDetailDto(
    @SerializedName("offers")
    val additionalOffersList: List<AdditionalOffersDetailListDto>?,
    @SerializedName("title")
    val title: String?
)
