/*
 * Describes the upcoming report through next-report details, no-changes content and a list of
 * changes, all optional.
 */
package com.zaltelor.mobile.creditreport.model

data class UpcomingData(
  val title: String? = null,
  val nextReport: NextReportData? = null,
  val noChangesContent: NoChangesContentData? = null,
  val changes: List<ChangesData>? = null,
)
