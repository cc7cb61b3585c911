package com.zaltelor.mobile.insight.detail

import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import j.b.y

/**
 * Gives the detail for one insight as a y of mapped data.
 */
interface InsightDetailRepository {
    fun getInsightDetail(insightId: String): y<ReportInsightDetailData>
}
