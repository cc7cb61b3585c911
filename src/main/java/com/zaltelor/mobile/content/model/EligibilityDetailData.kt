/*
 * Holds a title, description and Double eligibility, each of which may be null.
 */
package com.zaltelor.mobile.content.model

data class EligibilityDetailData(
    val description: String?,
    val eligibility: Double?,
    val title: String?,
)
