/*
 * One category row with id, title, an optional icon URL, its debt summary and tracking values.
 * banner defaults to null and addSpaceForBanner defaults to false, so callers can build a row
 * without either.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewItemSummaryViewData

data class DebtOverviewItemViewData(
    override val identifier: Long,
    val id: String,
    val title: String,
    val iconUrl: String?,
    val debtSummary: DebtOverviewItemSummaryViewData,
    val tracking: Map<String, String>,
    val banner: IconBannerViewData? = null,
    val addSpaceForBanner: Boolean = false
) : DebtOverviewItem()
