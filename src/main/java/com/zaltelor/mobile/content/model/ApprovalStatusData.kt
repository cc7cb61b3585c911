/*
 * Carries eligibility, a pre-approval flag and a band; every field may be null.
 */
package com.zaltelor.mobile.content.model

data class ApprovalStatusData(val eligibility: Double?, val isPreApproved: Boolean?, val band: String?)
