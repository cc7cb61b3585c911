/*
 * Fetches one insight's detail from the ReportRepository as a Single of DTO and turns it into
 * ReportInsightDetailData through the ReportInsightMapper. The mapping runs in Single.map when the
 * source emits, so an exception thrown by the mapper reaches subscribers as the Single's error.
 */
package com.zaltelor.mobile.insight.detail

import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.dto.ReportInsightDetailDto
import io.reactivex.Single
import io.reactivex.functions.Function

class InsightDetailRepositoryImpl(
    private val repository: ReportRepository,
    private val mapper: ReportInsightMapper
) : InsightDetailRepository {
    override fun getInsightDetail(insightId: String): Single<ReportInsightDetailData> {
        return repository.getInsightDetail(insightId)
            .map(DtoToInsightDetailFunction(mapper))
    }

    /**
     * Stateless adapter that holds only the mapper, so it can be built anew on each call.
     */
    private class DtoToInsightDetailFunction(
        private val reportInsightMapper: ReportInsightMapper
    ) : Function<ReportInsightDetailDto, ReportInsightDetailData> {
        override fun apply(
            dto: ReportInsightDetailDto
        ): ReportInsightDetailData = reportInsightMapper.dtoToInsightDetailData(dto)
    }
}
