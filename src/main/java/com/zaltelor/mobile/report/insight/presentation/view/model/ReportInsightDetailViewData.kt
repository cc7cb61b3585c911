package com.zaltelor.mobile.report.insight.presentation.view.model

import androidx.annotation.ColorInt
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData

/**
 * additionalDetailsComponents holds at most one list, copied from a list already present in
 * components.
 */
internal data class ReportInsightDetailViewData(
    val header: InsightDetailHeaderViewData,
    val components: List<ReportContentViewData>,
    val additionalDetailsComponents: List<ReportContentListViewData>,
    @ColorInt
    val componentListBackgroundColor: Int
)
