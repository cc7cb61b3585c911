/*
 * Full report content screen state: header title, optional subtitle, ordered components and
 * optional screen tracking.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.report.content.model.ReportContentTrackingData

data class ReportContentViewData(
    val headerTitle: String,
    val headerSubtitle: String?,
    val components: List<ReportContentComponentViewData>,
    val screenTracking: ReportContentTrackingData?
)
