/*
 * Page DTO for a hero rating: image, rich title and description, with positive and negative
 * HeroRatingCtaDto buttons.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCapturePageHeroRatingDto(
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("richTitle") val richTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("positiveCta") val positiveCta: HeroRatingCtaDto,
    @SerializedName("negativeCta") val negativeCta: HeroRatingCtaDto,
    @SerializedName("analyticsMetaData") val analyticsMetaData: Map<String, String>
) : FeedbackCapturePage()
