/*
 * Builds a SearchesViewModelFactory on demand for the dependency graph. It holds the module plus
 * Providers for ReportSearches, SearchDetailMapper and ReportAnalytics. get() resolves each
 * provider once per call and hands the values to provideReportViewModel, which asks
 * ReportSearchesModule.provideReportViewModel and null-checks the result. No instance is kept
 * between calls.
 */
package com.zaltelor.mobile.report.personal.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.data.ReportSearches
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapper
import com.zaltelor.mobile.report.searches.viewmodel.SearchesViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportViewModelFactory(
    private val module: ReportSearchesModule,
    private val useCaseProvider: Provider<ReportSearches>,
    private val mapperProvider: Provider<SearchDetailMapper>,
    private val analyticsProvider: Provider<ReportAnalytics>
) :
    Factory<SearchesViewModelFactory> {

    /**
     * Providers are resolved at call time rather than at construction, so each get() picks up
     * whatever the graph currently supplies for the use case, mapper and analytics.
     */
    override fun get(): SearchesViewModelFactory {
        return provideReportViewModel(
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
            useCaseProvider: Provider<ReportSearches>,
            mapperProvider: Provider<SearchDetailMapper>,
            analyticsProvider: Provider<ReportAnalytics>
        ) =
            ReportViewModelFactory(
                module,
                useCaseProvider,
                mapperProvider,
                analyticsProvider
            )

        /**
         * The static form lets a caller that already holds the dependencies skip the Providers. A
         * null result throws NullPointerException with the fixed message instead of being
         * returned.
         */
        fun provideReportViewModel(
            module: ReportSearchesModule,
            useCase: ReportSearches,
            mapper: SearchDetailMapper,
            reportAnalytics: ReportAnalytics
        ): SearchesViewModelFactory =
            Preconditions.checkNotNull(
                module.provideReportViewModel(useCase, mapper, reportAnalytics),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
