/*
 * Label and tracking data for a list's view-all call to action.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.report.content.model.ReportContentTrackingData

data class ReportContentListViewAllCtaViewData(val title: String, val tracking: ReportContentTrackingData)
