/*
 * One legend entry, pairing an Int color value with its label text.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class LegendItemViewData(
    val color: Int,
    val text: String
)
