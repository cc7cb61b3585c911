package com.zaltelor.mobile.insight.di

import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.report.api.insight.domain.mapper.ReportInsightMapper
import h.a.c
import h.a.f_2
import k.a.a

class ReportInsightMapperFactory(
    private val module: ReportInsightModule,
    private val reportContentMapperProvider: a<ReportContentMapper>
) : c<ReportInsightMapper> {
    /**
     * Builds a new mapper on every call from whatever the provider returns at that moment.
     */
    override fun `get`(): ReportInsightMapper = Creator.provideReportInsightMapper(
        module,
        reportContentMapperProvider.`get`()
    )

    companion object Creator {
        @JvmStatic
        fun create(
            module: ReportInsightModule,
            reportContentMapperProvider: a<ReportContentMapper>
        ): ReportInsightMapperFactory = ReportInsightMapperFactory(
            module, reportContentMapperProvider)

        // Wraps the module result in f_2.c with the non-null provides message, so a null mapper is
        // rejected here.
        fun provideReportInsightMapper(
            module: ReportInsightModule,
            reportContentMapper: ReportContentMapper
        ): ReportInsightMapper = f_2.c(
            module.provideReportInsightMapper(reportContentMapper),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
