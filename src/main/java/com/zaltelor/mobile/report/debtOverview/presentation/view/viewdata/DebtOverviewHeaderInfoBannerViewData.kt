/*
 * Header banner text; cta is null when the banner has no button.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

data class DebtOverviewHeaderInfoBannerViewData(
    val title: String,
    val description: String,
    val cta: DebtOverviewHeaderInfoBannerCtaViewData?
)
