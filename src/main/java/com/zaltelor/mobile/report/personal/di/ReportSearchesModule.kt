/*
 * Declares how Dagger builds the report-searches objects. It has two mapper bindings that take no
 * inputs and two view-model factory bindings that each combine a use case, a mapper and
 * ReportAnalytics. Each @Provides method constructs a new instance per call.
 */
package com.zaltelor.mobile.report.personal.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import com.zaltelor.mobile.report.overview.data.ReportSearches
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapper
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapperImpl
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapper
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapperImpl
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailViewModelFactory
import com.zaltelor.mobile.report.searches.viewmodel.SearchesViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class ReportSearchesModule {

    @Provides
    fun provideViewDataMapper(): SearchDetailMapper = SearchDetailMapperImpl()

    @Provides
    fun provideMapper(): SearchMapper = SearchMapperImpl()

    /**
     * The return type is inferred as SearchDetailViewModelFactory; its SearchMapper argument is
     * the type bound by provideMapper above.
     */
    @Provides
    fun provideReportPresenter(
        useCase: ReportSearchGroups,
        mapper: SearchMapper,
        reportAnalytics: ReportAnalytics
    ) = SearchDetailViewModelFactory(
        useCase,
        mapper,
        reportAnalytics
    )

    /**
     * Pairs ReportSearches with SearchDetailMapper, the type bound by provideViewDataMapper,
     * whereas provideReportPresenter uses ReportSearchGroups and SearchMapper; mixing the two
     * pairs up would change which mapper each screen receives.
     */
    @Provides
    fun provideReportViewModel(
        useCase: ReportSearches,
        mapper: SearchDetailMapper,
        reportAnalytics: ReportAnalytics
    ) =
        SearchesViewModelFactory(
            useCase,
            mapper,
            reportAnalytics
        )
}
