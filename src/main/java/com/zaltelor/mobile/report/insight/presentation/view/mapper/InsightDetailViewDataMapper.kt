/*
 * Turns insight detail domain data and the set of dismissed cross-sell ids into the detail
 * screen's view data.
 */
package com.zaltelor.mobile.report.insight.presentation.view.mapper

import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import com.zaltelor.mobile.report.insight.presentation.view.model.ReportInsightDetailViewData

interface InsightDetailViewDataMapper {
    fun map(data: ReportInsightDetailData, dismissedCrossSellIds: Set<String>): ReportInsightDetailViewData
}
