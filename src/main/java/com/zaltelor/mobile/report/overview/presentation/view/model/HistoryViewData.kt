/*
 * Holds one history entry for HistoryData, where the title, changes and no-changes texts are all
 * non-null, plus an extra description string.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class HistoryViewData(
    override val identifier: Long,
    override val monthName: String,
    override val title: String,
    override val changes: List<ChangesViewData>,
    override val noChangesDescription: String,
    override val noChangesCta: String,
    override val scoreChange: Int,
    override val score: Int,
    val description: String,
): HistoryData()
