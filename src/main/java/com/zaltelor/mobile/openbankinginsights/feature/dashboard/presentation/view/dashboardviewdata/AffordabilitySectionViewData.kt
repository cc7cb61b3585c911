/*
 * Holds the display-ready strings and per-month bar data for the affordability section, plus an
 * optional insight banner and an expired-accounts flag.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

import com.zaltelor.mobile.design.report.banner.IconBannerViewData

data class AffordabilitySectionViewData(
    val title: String,
    val months: List<MonthProgressBarViewData>,
    val monthName: String,
    val moneyIn: String,
    val moneyOut: String,
    val insight: IconBannerViewData?,
    val hasAccountsExpired: Boolean
)
