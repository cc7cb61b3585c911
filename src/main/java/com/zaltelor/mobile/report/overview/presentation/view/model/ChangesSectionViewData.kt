/*
 * Changes section holding the history list, the selected month's index and an appear-animation
 * flag.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class ChangesSectionViewData(
    override val identifier: Long,
    val history: List<HistoryData>,
    val selectedMonthIndex: Int,
    val showChangesAppearAnimation: Boolean,
) : OverviewItem()
