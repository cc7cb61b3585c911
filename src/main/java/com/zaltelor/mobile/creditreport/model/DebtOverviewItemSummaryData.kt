/*
 * One summary row: required title and amount, with optional percentage, limit, progress, change.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewItemSummaryData(
    val title: String,
    val amount: String,
    val percentage: String?,
    val limit: String?,
    val progress: Int?,
    val change: String?
)
