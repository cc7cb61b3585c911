/*
 * Carries the form's account category and issuer strings, both declared non-null.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class FeedbackCaptureMetaDataDto(
    @SerializedName("accountCategory") val accountCategory: String,
    @SerializedName("issuer") val issuer: String
)
