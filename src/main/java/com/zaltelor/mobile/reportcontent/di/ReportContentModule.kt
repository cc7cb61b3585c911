/*
 * Dagger module that binds CorrectionsMapper to CorrectionsMapperImpl and builds
 * CorrectionsViewModelFactory from a corrections source, a mapper and analytics. Inside the graph,
 * createInteractor's mapper argument can be satisfied by createMapper.
 */
package com.zaltelor.mobile.reportcontent.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapper
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapperImpl
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsViewModelFactory
import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import dagger.Module
import dagger.Provides

@Module
class ReportContentModule {

    /**
     * Unscoped, so each injection point receives a new CorrectionsMapperImpl.
     */
    @Provides
    fun createMapper(): CorrectionsMapper {
        return CorrectionsMapperImpl()
    }

    /**
     * CorrectionsSource and ReportAnalytics are not provided here, so another module in the same
     * graph has to bind them.
     */
    @Provides
    fun createInteractor(
            useCase: CorrectionsSource,
            mapper: CorrectionsMapper,
            reportAnalytics: ReportAnalytics
    ): CorrectionsViewModelFactory = CorrectionsViewModelFactory(useCase, mapper, reportAnalytics)
}
