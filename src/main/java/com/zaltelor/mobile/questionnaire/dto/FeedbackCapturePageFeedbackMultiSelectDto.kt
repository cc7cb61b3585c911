/*
 * Page DTO for a multi-select question, with theme, image, title, description, an optional button
 * and its selectable options.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCapturePageFeedbackMultiSelectDto(
    @SerializedName("id") val id: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("ctaButton") val cta: ScreenCtaDto?,
    @SerializedName("analyticsMetaData") val analyticsMetaData: Map<String, String>?,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("questionTitle") val questionTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("options") val options: List<MultipleChoiceOptionDto>
) : FeedbackCapturePage()
