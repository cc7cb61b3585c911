/*
 * Dagger module that binds the two search interfaces to their repository-backed implementations,
 * both built from the same mapper and repository.
 */
package com.zaltelor.mobile.report.overview.di3

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import com.zaltelor.mobile.report.overview.data.ReportSearchGroupsImpl
import com.zaltelor.mobile.report.overview.data.ReportSearches
import com.zaltelor.mobile.report.overview.data.ReportSearchesImpl
import dagger.Module
import dagger.Provides

@Module
class ReportOverviewModule {

    /**
     * This method has no scope annotation, so each request for ReportSearchGroups constructs a new
     * ReportSearchGroupsImpl.
     */
    @Provides
    fun provideSearchGroups(
        mapper: ReportOverviewDataMapper,
        repository: ReportRepository
    ): ReportSearchGroups {
        return ReportSearchGroupsImpl(mapper = mapper, repository = repository)
    }

    /**
     * Same wiring as provideSearchGroups, handing out ReportSearchesImpl behind the ReportSearches
     * interface.
     */
    @Provides
    fun provideSearches(
        mapper: ReportOverviewDataMapper,
        repository: ReportRepository
    ): ReportSearches {
        return ReportSearchesImpl(mapper = mapper, repository = repository)
    }

}
