/*
 * Bundles the overview list sections with the score header and changes data shown on one screen.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class ReportOverviewViewData (
    val sections: List<OverviewItem>,
    val header: HeaderViewData,
    val changes: ChangesSectionViewData
)
