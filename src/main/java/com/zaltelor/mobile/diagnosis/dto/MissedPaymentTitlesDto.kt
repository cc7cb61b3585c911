/*
 * Carries three nullable label strings that Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class MissedPaymentTitlesDto(
    @field:SerializedName("accountType")
    val accountType: String?,
    @field:SerializedName("accountNumber")
    val accountNumber: String?,
    @field:SerializedName("accountStatus")
    val accountStatus: String?
)
