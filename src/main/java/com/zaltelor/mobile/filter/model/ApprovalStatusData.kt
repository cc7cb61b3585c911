/*
 * Approval result; eligibility, pre-approval flag and band may each be null.
 */
package com.zaltelor.mobile.filter.model

data class ApprovalStatusData(
    val eligibility: Double?,
    val isPreApproved: Boolean?,
    val band: String?
)
