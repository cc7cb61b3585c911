package com.zaltelor.mobile.insight.detail

import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import io.reactivex.Single

/**
 * Gives the detail for one insight as a Single of mapped data.
 */
interface InsightDetailRepository {
    fun getInsightDetail(insightId: String): Single<ReportInsightDetailData>
}
