/*
 * Gson model of one category-rating button, with the same fields and JSON keys as
 * HeroRatingCtaDto.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class CategoryRatingCtaDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val accessibilityLabel: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("destinationId") val destinationId: String?

)
