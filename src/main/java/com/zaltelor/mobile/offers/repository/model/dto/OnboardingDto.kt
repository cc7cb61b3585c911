package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The offers onboarding carousel; version is what the user-settings call records as seen.
 */
data class OnboardingDto(
    @SerializedName("version") val version: Int,
    @SerializedName("dismissLabel") val dismissLabel: String,
    @SerializedName("screenDuration") val screenDuration: Float,
    @SerializedName("screens") val screens: List<OnboardingScreenDto>,
)
