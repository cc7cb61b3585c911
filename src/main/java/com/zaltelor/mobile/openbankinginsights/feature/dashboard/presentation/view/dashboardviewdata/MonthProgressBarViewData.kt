/*
 * One month's bar, with whole-number money in and out and a max to scale them against.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class MonthProgressBarViewData(
    val monthName: String,
    val moneyOut: Int,
    val moneyIn: Int,
    val max: Int
)
