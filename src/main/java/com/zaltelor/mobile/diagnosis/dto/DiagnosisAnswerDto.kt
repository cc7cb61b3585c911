/*
 * Gson-mapped selectable answer: an id and its display text.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class DiagnosisAnswerDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("text")
    val text: String?
)
