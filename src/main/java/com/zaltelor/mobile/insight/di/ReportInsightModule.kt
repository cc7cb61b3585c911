package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.insight.detail.InsightDetailRepositoryImpl
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import com.zaltelor.mobile.report.repository.ReportRepository

/**
 * Plain factory methods with no state; each call builds a fresh object, so any sharing of
 * instances is decided by the code that calls them.
 */
class ReportInsightModule {
    fun provideInsightDetailRepository(
        repository: ReportRepository,
        mapper: ReportInsightMapper
    ): InsightDetailRepository =
        InsightDetailRepositoryImpl(
            repository,
            mapper
        )

    fun provideReportInsightMapper(reportContentMapper: ReportContentMapper): ReportInsightMapper =
        ReportInsightMapper(reportContentMapper)

}
