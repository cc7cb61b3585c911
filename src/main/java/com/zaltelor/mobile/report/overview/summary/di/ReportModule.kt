/*
 * Dagger module for the summary source: it wraps the repository and the overview mapper in a
 * ReportSourceImpl, with no scope annotation, so each injection point receives a separate
 * instance.
 */
package com.zaltelor.mobile.report.overview.summary.di

import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.overview.summary.source.ReportSource
import com.zaltelor.mobile.report.overview.summary.source.ReportSourceImpl
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.Module
import dagger.Provides

@Module
class ReportModule {
    @Provides
    fun createReportSource(
            repository: ReportRepository,
            mapper: ReportOverviewDataMapper): ReportSource {
        return ReportSourceImpl(repository, mapper)
    }
}
