/*
 * Fetches content through ReportRepository and converts it to ReportContentData with the mapper's
 * mapPage, passing both arguments on unchanged.
 */
package com.zaltelor.mobile.report.content

import com.zaltelor.mobile.report.content.model.ReportContentData
import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

internal class ReportContentRepositoryImpl(
    private val reportRepository: ReportRepository,
    private val mapper: ReportContentMapper
) : ReportContentRepository {
    override fun fetchContent(contentId: String, lastViewed: String?): Single<ReportContentData> =
        reportRepository.getContent(contentId, lastViewed)
            .map(mapper::mapPage)
}
