package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * One screen of the onboarding carousel.
 */
data class OnboardingScreenDto(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("theme") val theme: String,
)
