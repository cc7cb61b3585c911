/*
 * Records one month's label with whole-number money in and out totals.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class MonthData(
    val monthName: String,
    val moneyIn: Int,
    val moneyOut: Int
)
