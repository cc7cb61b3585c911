/*
 * Pairs two string lists for Gson; the second maps to the JSON key engagePreferences, not to its
 * property name.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class ResolveSelectedDiagnosisAnswersDto(
    @field:SerializedName("reasons")
    val reasons: List<String>,
    @field:SerializedName("engagePreferences")
    val engagementPreferences: List<String>
)
