/*
 * Dagger module that supplies the report content repository and its mapper, passing a
 * ReportRepository from the graph and the mapper from provideMapper into
 * ReportContentRepositoryImpl.
 */
package com.zaltelor.mobile.report.content.di

import com.zaltelor.mobile.report.content.ReportContentRepository
import com.zaltelor.mobile.report.content.ReportContentRepositoryImpl
import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.Module
import dagger.Provides

@Module
class ContentModule {

    @Provides
    fun provideReportContent(
        reportRepository: ReportRepository,
        mapper: ReportContentMapper
    ): ReportContentRepository {
        return ReportContentRepositoryImpl(reportRepository, mapper)
    }

    /**
     * Unscoped, so each request for the mapper builds a new instance.
     */
    @Provides
    fun provideMapper(): ReportContentMapper {
        return ReportContentMapper()
    }
}
