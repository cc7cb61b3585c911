/*
 * One form, made of its id, its metadata and its ordered question pages.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCaptureFormDto(
    @SerializedName("formId") val formId: String,
    @SerializedName("metaData") val metaData: FeedbackCaptureMetaDataDto,
    @SerializedName("questions") val questions: List<FeedbackCapturePage?>
)
