/*
 * Gson model that holds three safety buffer figures, from available cash, from unused credit and
 * combined, each one nullable.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class SafetyBufferSectionDto(
    @SerializedName("availableCash") val availableCash: SafetyBufferDataDto?,
    @SerializedName("unusedCredit") val unusedCredit: SafetyBufferDataDto?,
    @SerializedName("combined") val combined: SafetyBufferDataDto?
)
