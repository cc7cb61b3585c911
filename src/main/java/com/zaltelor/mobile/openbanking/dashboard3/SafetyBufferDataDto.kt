/*
 * Gson model of one safety buffer: a day count, an amount and the average daily spend, with both
 * money figures as currency values.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class SafetyBufferDataDto(
    @SerializedName("days") val days: Int,
    @SerializedName("amount") val amount: CurrencyDto?,
    @SerializedName("averageDailySpend") val averageDailySpend: CurrencyDto?
)
