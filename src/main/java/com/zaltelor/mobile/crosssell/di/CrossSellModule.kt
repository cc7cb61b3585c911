/*
 * Declares how the cross-sell objects are built for injection. A CrossSellManager over the
 * KeyValueStore is handed to both the dismissed cross-sell reader and the writer. A
 * ReportViewDataMapper built from a ColorParser feeds OverviewMapperImpl. The reader, the writer
 * and the overview mapper then meet in ReportOverviewPresenter, together with report, analytics
 * and logging dependencies bound elsewhere in the graph. No method here carries a scope
 * annotation, so Dagger calls a method again for each request and builds a new object each time.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.domain.OverviewSource
import com.zaltelor.mobile.report.domain.ReportAvailabilitySource
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReaderImpl
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriterImpl
import com.zaltelor.mobile.crosssell.presentation.OverviewMapperImpl
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.crosssell.presentation.ReportViewDataMapper
import com.zaltelor.mobile.k0.q.c.presenter.ReportOverviewPresenter
import com.zaltelor.mobile.crosssell.storage.CrossSellManager
import dagger.Module
import dagger.Provides

@Module
class CrossSellModule {

    /**
     * The return type is inferred as CrossSellManager, and CrossSellManagerFactory calls this
     * method and null-checks its result.
     */
    @Provides
    fun provideCrossSellManager(userPreferences: KeyValueStore) =
        CrossSellManager(
            userPreferences = userPreferences
        )

    /**
     * The writer and the reader below each take a CrossSellManager, whose dismissed set is stored
     * under one preference key, so what is written is what gets read back.
     */
    @Provides
    fun provideSetDismissedCrossSellUseCase(crossSellManager: CrossSellManager): DismissedCrossSellWriter =
        DismissedCrossSellWriterImpl(crossSellManager)

    @Provides
    fun provideGetDismissedCrossSellsUseCase(crossSellManager: CrossSellManager): DismissedCrossSellReader =
        DismissedCrossSellReaderImpl(crossSellManager)

    /**
     * The ReportViewDataMapper comes from the method below through the graph, so the ColorParser
     * reaches OverviewMapperImpl both directly and inside that mapper. Parameter names differ from
     * the constructor's argument names, so each is passed by name.
     */
    @Provides
    fun provideOpenBankingInsightsDashboardCtaViewMapper(
        colorParser: ColorParser,
        densityHelper: DensityProvider,
        openBankingInsightsDashboardCtaViewDataMapper: ReportViewDataMapper
    ): OverviewViewDataFactory =
        OverviewMapperImpl(
            colorParser = colorParser,
            densityHelper = densityHelper,
            obInsightsDashboardCtaViewDataMapper = openBankingInsightsDashboardCtaViewDataMapper
        )

    /**
     * Needs only a ColorParser; OverviewMapperImpl receives the result through the method above.
     */
    @Provides
    fun provideOpenBankingInsightsDashboardCtaViewDataMapper(colorParser: ColorParser): ReportViewDataMapper =
        ReportViewDataMapper(
            colorParser = colorParser
        )

    /**
     * Arguments go to ReportOverviewPresenter by position, so their order must match its
     * constructor. Three of them (mapper, reader, writer) are bound in this module; Dagger must
     * find bindings for the rest in other modules of the same component.
     */
    @Provides
    fun provideReportOverviewPresenter(
        overviewUseCase: OverviewSource,
        schedulerProvider: SchedulerProvider,
        mapper: OverviewViewDataFactory,
        reportAnalytics: ReportAnalytics,
        getDismissedOffersCtaUseCase: DismissedOffersSource,
        setDismissedOffersCtaUseCase: DismissedOffersWriter,
        getDismissedCrossSellsUseCase: DismissedCrossSellReader,
        setDismissedCrossSellUseCase: DismissedCrossSellWriter,
        isReportCachedUseCase: ReportAvailabilitySource,
        clearReportCacheUseCase: ReportRefresher,
        logger: Logger,
        setActionCardAsSeenUseCase: FirstTimeExpUseCases
    ) = ReportOverviewPresenter(
        overviewUseCase,
        schedulerProvider,
        mapper,
        reportAnalytics,
        getDismissedOffersCtaUseCase,
        setDismissedOffersCtaUseCase,
        getDismissedCrossSellsUseCase,
        setDismissedCrossSellUseCase,
        isReportCachedUseCase,
        clearReportCacheUseCase,
        logger,
        setActionCardAsSeenUseCase
    )
}
