/*
 * Wraps a single ReportOverviewViewData as the report's view data.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class ReportViewData(
    val overview: ReportOverviewViewData,
)
