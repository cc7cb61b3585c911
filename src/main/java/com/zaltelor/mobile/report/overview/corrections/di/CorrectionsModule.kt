/*
 * Dagger module for the corrections data source: it wraps the ReportRepository and the overview
 * mapper in a CorrectionsSourceImpl, with no scope annotation, so each injection gets its own
 * source.
 */
package com.zaltelor.mobile.report.overview.corrections.di

import dagger.Module
import dagger.Provides

import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSourceImpl
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper

@Module
class CorrectionsModule {
    @Provides
    fun createCorrectionsSource(
            repository: ReportRepository,
            mapper: ReportOverviewDataMapper): CorrectionsSource {
        return CorrectionsSourceImpl(repository, mapper)
    }
}
