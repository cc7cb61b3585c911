/*
 * Gson model of one hero-rating button; the JSON key label fills accessibilityLabel, and
 * destinationId is nullable.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class HeroRatingCtaDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val accessibilityLabel: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("destinationId") val destinationId: String?
)
