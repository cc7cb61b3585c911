/*
 * Top row of the debt overview list, holding a title, a debt summary and an optional info banner
 * that is absent when banner is null.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewItemSummaryViewData

data class DebtOverviewHeaderViewData(
    override val identifier: Long,
    val title: String,
    val debtSummary: DebtOverviewItemSummaryViewData,
    val banner: DebtOverviewHeaderInfoBannerViewData?
) : DebtOverviewItem()
