/*
 * Screen model built by the mapper: the header, the full component list, zero or one reworked list
 * component for additional details, and the list background colour.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

import androidx.annotation.ColorInt
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData

data class ReportInsightDetailViewData(
    val header: InsightDetailHeaderViewData,
    val components: List<ReportContentComponentViewData>,
    val additionalDetailsComponents: List<ReportContentListViewData>,
    @ColorInt
    val componentListBackgroundColor: Int
)
