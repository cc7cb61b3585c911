/*
 * Places a debt section in the overview list, reusing debt-overview item view data for its
 * categories, keyed by a required sectionId.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItemViewData

data class DebtOverviewSectionViewData(
    override val identifier: Long,
    val sectionId: String,
    val categories: List<DebtOverviewItemViewData>
): OverviewItem()
