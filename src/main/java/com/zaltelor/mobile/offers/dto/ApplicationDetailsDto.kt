package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 * Application details with type-based configuration.
 *
 * @property applyType Type of apply experience.
 * @property interstitial Interstitial configuration.
 * @property applyCtaCopy Custom CTA button text from the API.
 * @property socialProof Social proof banner data.
 */
data class ApplicationDetailsDto(
    @SerializedName("applyType")
    val applyType: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("warning")
    val warning: WarningDto?,
    @SerializedName("interstitial")
    val interstitial: InterstitialDto?,
    @SerializedName("applyCtaCopy")
    val applyCtaCopy: String?,
    @SerializedName("socialProof")
    val socialProof: SocialProofApplyDto?
)
