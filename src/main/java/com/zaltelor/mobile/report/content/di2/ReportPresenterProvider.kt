/*
 * Dagger factory for ReportContentViewModel. It holds the module plus one Provider per constructor
 * dependency. Each get call resolves all six providers and passes the results to
 * ReportContentModule.providePresenter. Nothing is cached, so every get yields a new view model
 * built from whatever instances the providers return at that moment. The static providePresenter
 * performs the same construction, with a non-null check, for callers that already hold resolved
 * values.
 */
package com.zaltelor.mobile.report.content.di2

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.text.alignment.switchmap.ReportContentMapper
import com.zaltelor.mobile.reportcontent.viewmodel.ReportContentViewModel
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.report.content.ReportContentRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ReportPresenterProvider(
    module: ReportContentModule,
    mapper: Provider<ReportContentMapper>,
    reportContentUseCase: Provider<ReportContentRepository>,
    reportAnalytics: Provider<ReportAnalytics>,
    logger: Provider<Logger>,
    dismissedCrossSellsUseCase: Provider<DismissedCrossSellReader>,
    setDismissedCrossSellUseCase: Provider<DismissedCrossSellWriter>
) : Factory<ReportContentViewModel> {
    private val module: ReportContentModule

    /**
     * Typed as the concrete ReportContentMapper, while the module method takes ComponentMapper;
     * the value is accepted there as the interface type.
     */
    private val mapper: Provider<ReportContentMapper>

    private val reportContentUseCase: Provider<ReportContentRepository>

    private val reportAnalytics: Provider<ReportAnalytics>

    private val logger: Provider<Logger>

    private val dismissedCrossSellsUseCase: Provider<DismissedCrossSellReader>

    private val setDismissedCrossSellUseCase: Provider<DismissedCrossSellWriter>

    /**
     * Only stores the providers. None is invoked here, so dependencies are resolved lazily at each
     * get.
     */
    init {
        this.module = module
        this.mapper = mapper
        this.reportContentUseCase = reportContentUseCase
        this.reportAnalytics = reportAnalytics
        this.logger = logger
        this.dismissedCrossSellsUseCase = dismissedCrossSellsUseCase
        this.setDismissedCrossSellUseCase = setDismissedCrossSellUseCase
    }

    /**
     * Arguments follow providePresenter's positional order: mapper, repository, analytics, logger,
     * dismissed reader, dismissed writer.
     */
    public override fun `get`(): ReportContentViewModel = providePresenter(module, mapper.get(),
            reportContentUseCase.get(), reportAnalytics.get(), logger.get(),
            dismissedCrossSellsUseCase.get(), setDismissedCrossSellUseCase.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: ReportContentModule,
            mapper: Provider<ReportContentMapper>,
            reportContentUseCase: Provider<ReportContentRepository>,
            reportAnalytics: Provider<ReportAnalytics>,
            logger: Provider<Logger>,
            dismissedCrossSellsUseCase: Provider<DismissedCrossSellReader>,
            setDismissedCrossSellUseCase: Provider<DismissedCrossSellWriter>
        ): `ReportPresenterProvider` = ReportPresenterProvider(module, mapper, reportContentUseCase,
                reportAnalytics, logger, dismissedCrossSellsUseCase, setDismissedCrossSellUseCase)

        // Throws a NullPointerException with the given message if the module returns null,
        // upholding the non-null return type.
        @JvmStatic
        public fun providePresenter(
            module: ReportContentModule,
            mapper: ReportContentMapper,
            getReportContentUseCase: ReportContentRepository,
            reportAnalytics: ReportAnalytics,
            logger: Logger,
            getDismissedCrossSellsUseCase: DismissedCrossSellReader,
            setDismissedCrossSellUseCase: DismissedCrossSellWriter
        ): ReportContentViewModel = Preconditions.checkNotNull(
                module.providePresenter(mapper, getReportContentUseCase, reportAnalytics,
                logger, getDismissedCrossSellsUseCase, setDismissedCrossSellUseCase),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
