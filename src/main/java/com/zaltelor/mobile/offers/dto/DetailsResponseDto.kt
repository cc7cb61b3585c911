package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing a model for the details response.
 */
data class DetailsResponseDto(
    @SerializedName("product")
    val product: ProductDetailsDto?,
    @SerializedName("details")
    val details: List<DetailsBlock>?,
    @SerializedName("partnerInfo")
    val partnerInfo: List<PartnerInfoDto>?
)
