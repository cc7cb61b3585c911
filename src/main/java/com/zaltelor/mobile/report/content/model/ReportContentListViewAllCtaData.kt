/*
 * View-all call to action with a title and tracking but no destination field.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentListViewAllCtaData(
    val title: String,
    val tracking: ReportContentTrackingData
)
