/*
 * Gson model with a label and an optional destinationId that is null when absent.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class ScreenCtaDto(
    @SerializedName("label") val label: String,
    @SerializedName("destinationId") val destinationId: String?,
)
