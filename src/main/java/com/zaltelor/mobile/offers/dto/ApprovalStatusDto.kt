package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for approval status.
 */
data class ApprovalStatusDto(
    @SerializedName("eligibility")
    val eligibility: Double?,
    @SerializedName("isPreApproved")
    val isPreApproved: Boolean?,
    @SerializedName("band")
    val band: String?
)
