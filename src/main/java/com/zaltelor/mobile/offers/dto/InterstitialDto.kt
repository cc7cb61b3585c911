/*
 * Gson model pairing two optional images with description and disclaimer text and a delay value.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class InterstitialDto(
    @SerializedName("image") val image: ImageDto?,
    @SerializedName("description") val description: String?,
    @SerializedName("transferDelayMs") val transferDelay: Long,
    @SerializedName("secondaryImage") val secondaryImage: ImageDto?,
    @SerializedName("disclaimer") val disclaimer: String?,
)
