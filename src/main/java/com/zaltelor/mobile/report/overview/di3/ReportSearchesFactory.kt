/*
 * Dagger factory that produces ReportSearches by resolving the mapper and repository from their
 * providers and passing them to ReportOverviewModule.provideSearches. Construction through create
 * only stores the dependencies, and all resolution happens lazily in get().
 */
package com.zaltelor.mobile.report.overview.di3

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.overview.data.ReportSearches
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportSearchesFactory(
    private val module: ReportOverviewModule,
    private val mapperProvider: Provider<ReportOverviewDataMapper>,
    private val repositoryProvider: Provider<ReportRepository>
) : Factory<ReportSearches> {

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            mapperProvider: Provider<ReportOverviewDataMapper>,
            repositoryProvider: Provider<ReportRepository>
        ): ReportSearchesFactory = ReportSearchesFactory(module,mapperProvider,repositoryProvider)

        /**
         * Checks the module's result for null, so a null throws with the given message when
         * injected rather than later.
         */
        fun provideSearches(
            module: ReportOverviewModule,
            mapper: ReportOverviewDataMapper,
            repository: ReportRepository
        ): ReportSearches = Preconditions.checkNotNull(
            module.provideSearches(mapper, repository),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Each call fetches the mapper and repository anew and asks the module for a new
     * ReportSearches, so no instance is cached here.
     */
    override fun get(): ReportSearches {
        val mapper = mapperProvider.get()
        val repository = repositoryProvider.get()
        return Companion.provideSearches(module, mapper, repository)
    }
}
