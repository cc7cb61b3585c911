/*
 * All three fields are nullable, so any part of the status may be absent.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class ApprovalStatusViewData(
    val eligibility: Double?,
    val isPreApproved: Boolean?,
    val band: String?
)
