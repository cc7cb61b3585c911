/*
 * Top-level response body: the list of feedback-capture forms found under the key feedbackCapture.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCaptureDto(
    @SerializedName("feedbackCapture") val feedbackCapture: List<FeedbackCaptureFormDto>
)
