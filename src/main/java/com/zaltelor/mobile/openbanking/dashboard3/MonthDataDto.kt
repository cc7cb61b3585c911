/*
 * Gson model of one month's money in and money out as Ints. The JSON key name fills monthName.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class MonthDataDto(
    @SerializedName("name") val monthName: String?,
    @SerializedName("moneyIn") val moneyIn: Int,
    @SerializedName("moneyOut") val moneyOut: Int
)
