/*
 * Holds a page's optional screen-view tracking, which is null when none was supplied.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentMetaTrackingData(
    val screenView: ReportContentTrackingData?
)
