/*
 * Gson-mapped question set; engagementPreferences is read from the JSON key "engagePreferences",
 * not its property name.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class DiagnosisQuestionsDto(
    @SerializedName("reasons")
    val reasons: List<DiagnosisAnswerDto>?,
    @SerializedName("engagePreferences")
    val engagementPreferences: List<DiagnosisAnswerDto>?
)
