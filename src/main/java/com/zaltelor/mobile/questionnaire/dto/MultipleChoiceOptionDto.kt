/*
 * Gson model for one multiple-choice option; freeText is null when the JSON omits it or sets it to
 * null.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class MultipleChoiceOptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("label") val label: String,
    @SerializedName("freeText") val freeText: MultipleChoiceOptionFreeTextDto?,
)
