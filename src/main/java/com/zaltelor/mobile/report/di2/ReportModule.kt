/*
 * Declares how the report presenters and mappers are built. The two mapper methods each bind an
 * interface to one concrete class. The two presenter methods take a repository, a mapper and
 * analytics from the graph and pass them straight to the constructors. No method carries a scope
 * annotation, so each request builds a new object.
 */
package com.zaltelor.mobile.report.di2

import dagger.Module
import dagger.Provides

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.k0.k.h.detail.PersonalRepository
import com.zaltelor.mobile.report.personal.presentation.detail.mapper.DetailItemMapper
import com.zaltelor.mobile.report.personal.presentation.detail.mapper.ReportDetailMapper
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailViewModelFactory
import com.zaltelor.mobile.report.personal.presentation.overview.mapper.DefaultOverviewMapper
import com.zaltelor.mobile.report.personal.presentation.overview.mapper.OverviewMapper
import com.zaltelor.mobile.report.personal.presentation.overview.presenter.ReportPersonalPresenter

@Module
class ReportModule {

    @Provides
    fun providePresenter(useCase: DetailRepository, mapper: ReportDetailMapper, reportAnalytics: ReportAnalytics): ReportDetailViewModelFactory =
            ReportDetailViewModelFactory(useCase, mapper, reportAnalytics)

    @Provides
    fun provideReportMapper(): ReportDetailMapper = DetailItemMapper()

    @Provides
    fun providePersonalMapper(): OverviewMapper = DefaultOverviewMapper()

    /**
     * The OverviewMapper argument comes from providePersonalMapper above, so changing that binding
     * changes the mapper this presenter receives.
     */
    @Provides
    fun providePersonalPresenter(
            getReportPersonalUseCase: PersonalRepository,
            mapper: OverviewMapper,
            reportAnalytics: ReportAnalytics
    ):
            ReportPersonalPresenter = ReportPersonalPresenter(
            getReportPersonalUseCase,
            mapper,
            reportAnalytics
    )
}
