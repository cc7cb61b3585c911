/*
 * Declares how Dagger builds the insight detail mapper and view model. Each @Provides method
 * constructs a new object every time it is called and keeps no state. The view model's
 * InsightDetailViewDataMapper parameter is an injected binding, which this module can satisfy
 * through provideInsightMapper.
 */
package com.zaltelor.mobile.insightdetail.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.insightdetail.viewmodel.ReportInsightDetailViewModel
import com.zaltelor.mobile.report.insight.presentation.view.mapper.InsightDetailViewDataMapper
import com.zaltelor.mobile.report.insight.presentation.view.mapper.InsightDetailViewDataMapperImpl
import dagger.Module
import dagger.Provides

@Module
class ReportInsightModule {

    /**
     * Returns the interface type but always creates InsightDetailViewDataMapperImpl, so callers
     * depend only on InsightDetailViewDataMapper.
     */
    @Provides
    fun provideInsightMapper(
        contentViewDataMapper: ComponentMapper,
        colorParser: ColorParser,
        resourceProvider: ResourceProvider,
    ): InsightDetailViewDataMapper =
        InsightDetailViewDataMapperImpl(contentViewDataMapper, colorParser, resourceProvider)

    /**
     * Arguments are passed positionally in the view model constructor's order; the six parameter
     * types all differ, so a reordering would fail to compile rather than wire the wrong object.
     */
    @Provides
    fun provideViewModel(
        useCase: InsightDetailRepository,
        mapper: InsightDetailViewDataMapper,
        reportAnalytics: ReportAnalytics,
        logger: Logger,
        getDismissedCrossSellsUseCase: DismissedCrossSellReader,
        setDismissedCrossSellUseCase: DismissedCrossSellWriter,
    ): ReportInsightDetailViewModel = ReportInsightDetailViewModel(
        useCase,
        mapper,
        reportAnalytics,
        logger,
        getDismissedCrossSellsUseCase,
        setDismissedCrossSellUseCase,
    )
}
