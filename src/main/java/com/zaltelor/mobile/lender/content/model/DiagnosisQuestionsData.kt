/*
 * Groups the answer lists for reasons and engagement preferences; both are optional.
 */
package com.zaltelor.mobile.lender.content.model

data class DiagnosisQuestionsData(
    val reasons: List<DiagnosisAnswerData>? = null,
    val engagementPreferences: List<DiagnosisAnswerData>? = null
)
