/*
 * Contract for loading one page of report content by id as a single asynchronous result.
 */
package com.zaltelor.mobile.report.content

import com.zaltelor.mobile.report.content.model.ReportContentData
import io.reactivex.Single

interface ReportContentRepository {
    fun fetchContent(contentId: String, lastViewed: String?): Single<ReportContentData>
}
