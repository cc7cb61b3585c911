/*
 * Declares how Dagger builds the report content pieces. It provides an AdapterProvider wrapping a
 * MarkdownParser, a ReportContentMapper exposed as ComponentMapper, and a ReportContentViewModel.
 * The view model is wired from the mapper, content repository, analytics, logger and the dismissed
 * cross-sell reader and writer. Each method constructs a new object on every call and none is
 * scoped, so every injection gets a fresh instance.
 */
package com.zaltelor.mobile.report.content.di2

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import com.zaltelor.mobile.report.text.alignment.switchmap.ReportContentMapper
import com.zaltelor.mobile.report.content.presentation.view.AdapterProvider
import com.zaltelor.mobile.reportcontent.viewmodel.ReportContentViewModel
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.report.content.ReportContentRepository
import dagger.Module
import dagger.Provides

@Module
class ReportContentModule {

    @Provides
    fun provideContentView(markDownParser: MarkdownParser): AdapterProvider {
        return AdapterProvider(markDownParser)
    }

    @Provides
    fun provideMapper(): ComponentMapper {
        return ReportContentMapper()
    }

    @Provides
    fun providePresenter(
        mapper: ComponentMapper,
        getReportContentUseCase: ReportContentRepository,
        reportAnalytics: ReportAnalytics,
        logger: Logger,
        getDismissedCrossSellsUseCase: DismissedCrossSellReader,
        setDismissedCrossSellUseCase: DismissedCrossSellWriter
    ): ReportContentViewModel {
        return ReportContentViewModel(
            mapper,
            getReportContentUseCase,
            reportAnalytics,
            logger,
            getDismissedCrossSellsUseCase,
            setDismissedCrossSellUseCase
        )
    }
}
