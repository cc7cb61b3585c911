/*
 * Approval display data where every field is nullable and may be absent.
 */
package com.zaltelor.mobile.offers.viewdata

data class ApprovalStatusViewData(
    val eligibility: Double?,
    val isPreApproved: Boolean?,
    val band: String?
)
