/*
 * Page DTO for a category rating: an image and rich title with positive and negative buttons, plus
 * an optional skip button.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCapturePageCategoryRatingDto(
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("richTitle") val richTitle: String,
    @SerializedName("positiveCta") val positiveCta: CategoryRatingCtaDto,
    @SerializedName("negativeCta") val negativeCta: CategoryRatingCtaDto,
    @SerializedName("skipCta") val skipCta: ScreenCtaDto?,
    @SerializedName("analyticsMetaData") val analyticsMetaData: Map<String, String>?
): FeedbackCapturePage()
