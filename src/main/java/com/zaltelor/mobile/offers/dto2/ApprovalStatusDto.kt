/*
 * Gson model of an approval status: a Double eligibility value, a pre-approval flag and a band
 * string, all nullable.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class ApprovalStatusDto(
    @SerializedName("eligibility") val eligibility: Double?,
    @SerializedName("isPreApproved") val isPreApproved: Boolean?,
    @SerializedName("band") val band: String?
)
