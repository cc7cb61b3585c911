/*
 * Yields a ReportInsightMapper by taking a ReportContentMapper from its provider and handing it to
 * ReportInsightModule, while the companion's provide method rejects a null result. create only
 * wraps the module and provider, so the content mapper is fetched on each get call, not when the
 * factory is built.
 */
package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportInsightMapperFactory(
    private val module: ReportInsightModule,
    private val reportContentMapperProvider: Provider<ReportContentMapper>
) : Factory<ReportInsightMapper> {
    /**
     * Every call fetches a content mapper and builds a new ReportInsightMapper through the module,
     * and results are not cached.
     */
    override fun `get`(): ReportInsightMapper = Creator.provideReportInsightMapper(
        module,
        reportContentMapperProvider.`get`()
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: ReportInsightModule,
            reportContentMapperProvider: Provider<ReportContentMapper>
        ): ReportInsightMapperFactory = ReportInsightMapperFactory(
            module, reportContentMapperProvider)

        // Wraps the module result in Preconditions.checkNotNull with the non-null provides message, so
        // a null mapper is rejected here.
        fun provideReportInsightMapper(
            module: ReportInsightModule,
            reportContentMapper: ReportContentMapper
        ): ReportInsightMapper = Preconditions.checkNotNull(
            module.provideReportInsightMapper(reportContentMapper),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
