/*
 * Gson model for MultipleChoiceOptionDto.freeText, carrying only a placeholder string.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

data class MultipleChoiceOptionFreeTextDto(
    @SerializedName("placeholder") val placeholder: String,
)
