/*
 * One transaction row, with its description and whether it is flagged as risky.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class RiskyTransactionViewData(
    val description: String,
    val isRisky: Boolean
)
