/*
 * Summarises one debt line as display strings; every field but title and amount may be null.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class DebtOverviewItemSummaryViewData(
    val title: String,
    val amount: String,
    val percentage: String?,
    val limit: String?,
    val progress: Int?,
    val change: String?
)
