package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import h.a.c
import h.a.f_2
import k.a.a

class InsightDetailRepositoryFactory(
    private val module: ReportInsightModule,
    private val repositoryProvider: a<ReportRepository>,
    private val mapperProvider: a<ReportInsightMapper>
) : c<InsightDetailRepository> {
    /**
     * Each get pulls fresh values from both providers and builds a new repository, so nothing is
     * cached here.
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
            repositoryProvider: a<ReportRepository>,
            mapperProvider: a<ReportInsightMapper>
        ): InsightDetailRepositoryFactory = InsightDetailRepositoryFactory(
            module, repositoryProvider, mapperProvider)

        // The result is passed through f_2.c with a message stating a provides method may not
        // return null, so a null from the module surfaces here as a failure.
        fun provideInsightDetailRepository(
            module: ReportInsightModule,
            reportRepository: ReportRepository,
            mapper: ReportInsightMapper
        ): InsightDetailRepository = f_2.c(
            module.provideInsightDetailRepository(
                reportRepository,
                mapper
            ), "Cannot return null from a non-@Nullable @Provides method")
    }
}
