/*
 * Call to action: title, destination, optional icon and required tracking data.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentCtaData(
    val title: String,
    val destination: String,
    val iconUrl: String?,
    val tracking: ReportContentTrackingData
)
