/*
 * Builds a ReportInsightDetailViewModel for Dagger by fetching each dependency from its Provider
 * and passing them to ReportInsightModule.provideViewModel. The class keeps Providers rather than
 * instances, so each get() call asks every Provider again and gets back whatever view model the
 * module constructs. create is the static way to build the factory. provideViewModel is the shared
 * step that both paths end in, and it turns a null from the module into an immediate failure.
 */
package com.zaltelor.mobile.insightdetail.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.insightdetail.viewmodel.ReportInsightDetailViewModel
import com.zaltelor.mobile.report.insight.presentation.view.mapper.InsightDetailViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportInsightDetailViewModelFactory(
    private val module: ReportInsightModule,
    private val useCaseProvider: Provider<InsightDetailRepository>,
    private val mapperProvider: Provider<InsightDetailViewDataMapper>,
    private val reportAnalyticsProvider: Provider<ReportAnalytics>,
    private val loggerProvider: Provider<Logger>,
    private val getDismissedCrossSellsUseCaseProvider: Provider<DismissedCrossSellReader>,
    private val setDismissedCrossSellUseCaseProvider: Provider<DismissedCrossSellWriter>,
) : Factory<ReportInsightDetailViewModel> {

    /**
     * Providers are resolved only here, in declaration order, so building the factory fetches
     * nothing and each call can see fresh instances.
     */
    override fun get(): ReportInsightDetailViewModel =
        provideViewModel(
            module,
            useCaseProvider.get(),
            mapperProvider.get(),
            reportAnalyticsProvider.get(),
            loggerProvider.get(),
            getDismissedCrossSellsUseCaseProvider.get(),
            setDismissedCrossSellUseCaseProvider.get(),
        )

    companion object {
        // @JvmStatic lets Java callers write ReportInsightDetailViewModelFactory.create(...)
        // without going through Companion.
        @JvmStatic
        fun create(
            module: ReportInsightModule,
            useCaseProvider: Provider<InsightDetailRepository>,
            mapperProvider: Provider<InsightDetailViewDataMapper>,
            reportAnalyticsProvider: Provider<ReportAnalytics>,
            loggerProvider: Provider<Logger>,
            getDismissedCrossSellsUseCaseProvider: Provider<DismissedCrossSellReader>,
            setDismissedCrossSellUseCaseProvider: Provider<DismissedCrossSellWriter>,
        ): ReportInsightDetailViewModelFactory =
            ReportInsightDetailViewModelFactory(
                module,
                useCaseProvider,
                mapperProvider,
                reportAnalyticsProvider,
                loggerProvider,
                getDismissedCrossSellsUseCaseProvider,
                setDismissedCrossSellUseCaseProvider,
            )

        // checkNotNull makes a null from the module fail at this point with the given message
        // instead of leaking out. The shown module declares a non-null Kotlin return type, so the
        // check passes for it.
        fun provideViewModel(
            module: ReportInsightModule,
            useCase: InsightDetailRepository,
            mapper: InsightDetailViewDataMapper,
            reportAnalytics: ReportAnalytics,
            logger: Logger,
            getDismissedCrossSellsUseCase: DismissedCrossSellReader,
            setDismissedCrossSellUseCase: DismissedCrossSellWriter,
        ): ReportInsightDetailViewModel =
            Preconditions.checkNotNull(
                module.provideViewModel(
                    useCase,
                    mapper,
                    reportAnalytics,
                    logger,
                    getDismissedCrossSellsUseCase,
                    setDismissedCrossSellUseCase,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
