/*
 * Holds an upcoming HistoryData entry whose title, changes and no-changes texts may be null,
 * unlike HistoryViewData, and adds the days-until-next-report text split into two strings.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class UpcomingHistoryViewData(
    override val identifier: Long,
    override val monthName: String,
    override val title: String?,
    override val changes: List<ChangesViewData>?,
    override val noChangesDescription: String?,
    override val noChangesCta: String?,
    override val scoreChange: Int,
    override val score: Int,
    val daysUntilNextReportPart1: String,
    val daysUntilNextReportPart2: String,
) : HistoryData()
