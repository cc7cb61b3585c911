/*
 * Closing page DTO with image, rich title, description and an optional button read from ctaButton.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCapturePageThanksDto(
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("richTitle") val richTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("ctaButton") val cta: ScreenCtaDto?
) : FeedbackCapturePage()
