/*
 * Builds an InsightDetailRepository on demand by taking a ReportRepository and a
 * ReportInsightMapper from their providers and passing them to ReportInsightModule. The
 * companion's create method only stores the module and providers, so no dependency is resolved
 * until get is called. Each get call asks both providers again and invokes the module again, and
 * the module constructs a new object each time, so repeated calls give distinct repositories.
 */
package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class InsightDetailRepositoryFactory(
    private val module: ReportInsightModule,
    private val repositoryProvider: Provider<ReportRepository>,
    private val mapperProvider: Provider<ReportInsightMapper>
) : Factory<InsightDetailRepository> {
    /**
     * Both providers are resolved on every call, repository before mapper, and nothing is cached
     * here.
     */
    override fun `get`(): InsightDetailRepository = Creator.provideInsightDetailRepository(
        module,
        repositoryProvider.`get`(),
        mapperProvider.`get`()
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: ReportInsightModule,
            repositoryProvider: Provider<ReportRepository>,
            mapperProvider: Provider<ReportInsightMapper>
        ): InsightDetailRepositoryFactory = InsightDetailRepositoryFactory(
            module, repositoryProvider, mapperProvider)

        // The result is passed through Preconditions.checkNotNull with a message stating a provides
        // method may not return null, so a null from the module surfaces here as a failure.
        fun provideInsightDetailRepository(
            module: ReportInsightModule,
            reportRepository: ReportRepository,
            mapper: ReportInsightMapper
        ): InsightDetailRepository = Preconditions.checkNotNull(
            module.provideInsightDetailRepository(
                reportRepository,
                mapper
            ), "Cannot return null from a non-@Nullable @Provides method")
    }
}
