/*
 * Builds a SearchDetailViewModelFactory on demand for the dependency graph. Three Providers supply
 * the ReportSearchGroups use case, the SearchMapper and ReportAnalytics. get() takes one value
 * from each and passes them, with the module, to provideReportPresenter, which calls
 * ReportSearchesModule.provideReportPresenter and null-checks its result. Nothing is cached here,
 * so every get() queries each provider again and returns whatever the module builds.
 */
package com.zaltelor.mobile.report.personal.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapper
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportPresenterFactory(
    private val module: ReportSearchesModule,
    private val useCaseProvider: Provider<ReportSearchGroups>,
    private val mapperProvider: Provider<SearchMapper>,
    private val analyticsProvider: Provider<ReportAnalytics>
) :
    Factory<SearchDetailViewModelFactory> {

    override fun get(): SearchDetailViewModelFactory {
        return provideReportPresenter(
            module,
            useCaseProvider.get(),
            mapperProvider.get(),
            analyticsProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            module: ReportSearchesModule,
            useCaseProvider: Provider<ReportSearchGroups>,
            mapperProvider: Provider<SearchMapper>,
            analyticsProvider: Provider<ReportAnalytics>
        ) =
            ReportPresenterFactory(
                module,
                useCaseProvider,
                mapperProvider,
                analyticsProvider
            )

        /**
         * A null from the module is not passed on: checkNotNull throws NullPointerException with
         * the given message, so callers always receive a non-null factory or an exception.
         */
        fun provideReportPresenter(
            module: ReportSearchesModule,
            useCase: ReportSearchGroups,
            mapper: SearchMapper,
            reportAnalytics: ReportAnalytics
        ): SearchDetailViewModelFactory =
            Preconditions.checkNotNull(
                module.provideReportPresenter(
                    useCase,
                    mapper,
                    reportAnalytics
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
