/*
 * Pairs a section title with the ordered rows listed under it.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

data class DebtOverviewCategoryViewData(
    val sectionTitle: String,
    val items: List<DebtOverviewItem>
)
