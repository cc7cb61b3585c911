/*
 * Requires id, title, debtSummary and tracking at construction; only iconUrl may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewAccountData(
    val id: String,
    val title: String,
    val iconUrl: ImageData?,
    val debtSummary: DebtOverviewItemSummaryData,
    val tracking: Map<String, String>
)
