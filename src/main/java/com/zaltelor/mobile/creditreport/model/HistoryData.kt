/*
 * Month-by-month changes with fallback content for no changes; both fields default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class HistoryData(
    val changes: List<HistoryMonthData>? = null,
    val noChangesContent: NoChangesContentData? = null,
)
