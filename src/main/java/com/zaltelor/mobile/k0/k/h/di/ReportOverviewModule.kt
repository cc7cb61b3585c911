/*
 * Dagger module that binds both repository interfaces to their implementations, each built from
 * the ReportRepository and ReportOverviewDataMapper that the graph supplies. Each call to one of
 * these methods constructs a new repository instance, and neither method carries a scope
 * annotation.
 */
package com.zaltelor.mobile.k0.k.h.di

import dagger.Module
import dagger.Provides

import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.k0.k.h.detail.DetailRepositoryImpl
import com.zaltelor.mobile.k0.k.h.detail.PersonalRepository
import com.zaltelor.mobile.k0.k.h.detail.PersonalRepositoryImpl
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper

@Module
class ReportOverviewModule {

    @Provides
    fun providePersonalRepository(
        repository: ReportRepository,
        mapper: ReportOverviewDataMapper
    ): PersonalRepository {
        return PersonalRepositoryImpl(
            repository,
            mapper
        )
    }

    @Provides
    fun provideDetailRepository(
        repository: ReportRepository,
        mapper: ReportOverviewDataMapper
    ): DetailRepository {
        return DetailRepositoryImpl(
            repository,
            mapper
        )
    }
}
