/*
 * Page metadata; tracking is nullable, so a page may carry none.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentMetaData(
    val tracking: ReportContentMetaTrackingData?
)
