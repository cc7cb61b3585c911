/*
 * Header banner button: its label, destination and tracking values.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

data class DebtOverviewHeaderInfoBannerCtaViewData(
    val title: String,
    val destination: String,
    val tracking: Map<String, String>
)
