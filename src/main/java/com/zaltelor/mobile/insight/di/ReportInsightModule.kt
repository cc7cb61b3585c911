/*
 * Supplies the insight detail graph to Dagger: a ReportInsightMapper built on a
 * ReportContentMapper, and a repository that joins a ReportRepository with that mapper.
 */
package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.insight.detail.InsightDetailRepositoryImpl
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.Module
import dagger.Provides

/**
 * Unscoped provider methods with no state; each call builds a fresh object.
 */
@Module
class ReportInsightModule {
    /**
     * Binds InsightDetailRepository to InsightDetailRepositoryImpl, and the graph exposes only the
     * interface type.
     */
    @Provides
    fun provideInsightDetailRepository(
        repository: ReportRepository,
        mapper: ReportInsightMapper
    ): InsightDetailRepository =
        InsightDetailRepositoryImpl(
            repository,
            mapper
        )

    /**
     * Dagger supplies the ReportContentMapper parameter from the graph.
     */
    @Provides
    fun provideReportInsightMapper(reportContentMapper: ReportContentMapper): ReportInsightMapper =
        ReportInsightMapper(reportContentMapper)

}
