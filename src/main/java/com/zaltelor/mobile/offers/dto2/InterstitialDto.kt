/*
 * Holds the content of an interstitial screen: two images, a description, a disclaimer and a
 * transfer delay.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName
import com.zaltelor.mobile.offers.dto.ImageDto

/**
 * The JSON key transferDelayMs is read into transferDelay, and a missing key leaves this Long at
 * 0.
 */
data class InterstitialDto(
    @SerializedName("image")
    val image: ImageDto?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("transferDelayMs")
    val transferDelay: Long,
    @SerializedName("secondaryImage")
    val secondaryImage: ImageDto?,
    @SerializedName("disclaimer")
    val disclaimer: String?,
)
