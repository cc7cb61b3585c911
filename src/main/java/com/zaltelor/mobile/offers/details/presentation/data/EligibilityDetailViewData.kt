/*
 * Eligibility text plus a Double score; every field may be null.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class EligibilityDetailViewData(
    val description: String?,
    val eligibility: Double?,
    val title: String?
)
