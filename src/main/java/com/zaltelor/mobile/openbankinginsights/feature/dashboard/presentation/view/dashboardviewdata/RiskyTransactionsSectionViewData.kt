/*
 * Risky transactions section, with a title, the transaction rows, a required insight banner and an
 * expired-accounts flag.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

import com.zaltelor.mobile.design.report.banner.IconBannerViewData

data class RiskyTransactionsSectionViewData(
    val title: String,
    val transactions: List<RiskyTransactionViewData>,
    val insightViewData: IconBannerViewData,
    val hasAccountsExpired: Boolean
)
