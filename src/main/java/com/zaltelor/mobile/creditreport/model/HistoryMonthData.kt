/*
 * One month's history; scoreChange defaults to 0 rather than null, unlike score.
 */
package com.zaltelor.mobile.creditreport.model

data class HistoryMonthData(
    val monthName: String? = null,
    val title: String? = null,
    val description: String? = null,
    val changes: List<ChangesData>? = null,
    val scoreChange: Int = 0,
    val score: Int? = null,
)
