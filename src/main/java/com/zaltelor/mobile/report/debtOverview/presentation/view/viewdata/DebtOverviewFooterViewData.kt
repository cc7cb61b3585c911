package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewFooterCtaViewData

/**
 * Footer row with a DebtOverviewFooterCtaViewData; clickTracking holds the analytics sent when it is tapped.
 */
data class DebtOverviewFooterViewData(
    override val identifier: Long,
    val title: String,
    val description: String,
    val cta: DebtOverviewFooterCtaViewData,
    val clickTracking: Map<String, String>
) : DebtOverviewItem()
