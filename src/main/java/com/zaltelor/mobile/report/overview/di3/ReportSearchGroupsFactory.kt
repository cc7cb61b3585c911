/*
 * Dagger factory that produces ReportSearchGroups by resolving the mapper and repository from
 * their providers and delegating to ReportOverviewModule.provideSearchGroups. Creating the factory
 * only stores the module and providers, and nothing is resolved until get() is called.
 */
package com.zaltelor.mobile.report.overview.di3

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportSearchGroupsFactory(
    private val module: ReportOverviewModule,
    private val mapperProvider: Provider<ReportOverviewDataMapper>,
    private val repositoryProvider: Provider<ReportRepository>
) : Factory<ReportSearchGroups> {

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            mapperProvider: Provider<ReportOverviewDataMapper>,
            repositoryProvider: Provider<ReportRepository>
        ): ReportSearchGroupsFactory = ReportSearchGroupsFactory(module,mapperProvider,repositoryProvider)

        /**
         * Wraps the module call in a null check, so a null result throws with the given message at
         * injection time instead of surfacing later.
         */
        fun provideSearchGroups(
            module: ReportOverviewModule,
            mapper: ReportOverviewDataMapper,
            repository: ReportRepository,
        ): ReportSearchGroups = Preconditions.checkNotNull(
            module.provideSearchGroups(mapper, repository),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Resolves both providers on every call, mapper first and then repository, and builds a fresh
     * instance through the module each time.
     */
    override fun get(): ReportSearchGroups {
        val mapper = mapperProvider.get()
        val repository = repositoryProvider.get()
        return Companion.provideSearchGroups(module, mapper, repository)
    }

}
