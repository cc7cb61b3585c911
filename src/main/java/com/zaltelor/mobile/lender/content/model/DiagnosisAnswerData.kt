/*
 * Holds one diagnosis answer; both id and text may be null.
 */
package com.zaltelor.mobile.lender.content.model

data class DiagnosisAnswerData(
    val id: String? = null,
    val text: String? = null
)
