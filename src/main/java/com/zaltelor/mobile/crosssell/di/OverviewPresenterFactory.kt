/*
 * Builds a ReportOverviewPresenter for Dagger by taking one instance from each of twelve providers
 * and passing them, with the CrossSellModule, to the module's provideReportOverviewPresenter.
 * create only stores the providers and resolves none of them. Each call to get then resolves every
 * provider at that moment and goes through provide. provide is the single point that calls the
 * module and turns a null result into an exception. Because all arguments are positional, the
 * parameter order in the constructor, get, create and provide must stay the same as the module
 * method's order, or values of matching types could be swapped without any error.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.k0.q.c.presenter.ReportOverviewPresenter
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.domain.OverviewSource
import com.zaltelor.mobile.report.domain.ReportAvailabilitySource
import com.zaltelor.mobile.report.domain.ReportRefresher
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module and one Provider per dependency. No instance is resolved until get runs, so a
 * provider whose binding is missing or failing only fails when the presenter is requested.
 */
class OverviewPresenterFactory(
    private val module: CrossSellModule,
    private val overviewSourceProvider: Provider<OverviewSource>,
    private val schedulerProvider: Provider<SchedulerProvider>,
    private val overviewViewDataFactoryProvider: Provider<OverviewViewDataFactory>,
    private val reportAnalyticsProvider: Provider<ReportAnalytics>,
    private val dismissedOffersSourceProvider: Provider<DismissedOffersSource>,
    private val dismissedOffersWriterProvider: Provider<DismissedOffersWriter>,
    private val dismissedCrossSellReaderProvider: Provider<DismissedCrossSellReader>,
    private val dismissedCrossSellWriterProvider: Provider<DismissedCrossSellWriter>,
    private val reportAvailabilitySourceProvider: Provider<ReportAvailabilitySource>,
    private val reportRefresherProvider: Provider<ReportRefresher>,
    private val loggerProvider: Provider<Logger>,
    private val firstTimeExpUseCasesProvider: Provider<FirstTimeExpUseCases>
) : Factory<ReportOverviewPresenter> {

    /**
     * Calls get() on each of the twelve providers in parameter order and forwards the results to
     * provide. Whether repeated calls return the same dependency instances depends on how each
     * provider is bound, not on this class.
     */
    override fun get(): ReportOverviewPresenter {
        return provide(module, overviewSourceProvider.get(), schedulerProvider.get(), overviewViewDataFactoryProvider.get(), reportAnalyticsProvider.get(), dismissedOffersSourceProvider.get(), dismissedOffersWriterProvider.get(), dismissedCrossSellReaderProvider.get(), dismissedCrossSellWriterProvider.get(), reportAvailabilitySourceProvider.get(), reportRefresherProvider.get(), loggerProvider.get(), firstTimeExpUseCasesProvider.get())
    }

    companion object {

        /**
         * Static entry point for generated Java callers. It only wraps the arguments in a new
         * factory, with no checks and no resolution.
         */
        @JvmStatic
        fun create(module: CrossSellModule, overviewSourceProvider: Provider<OverviewSource>, schedulerProvider: Provider<SchedulerProvider>, overviewViewDataFactoryProvider: Provider<OverviewViewDataFactory>, reportAnalyticsProvider: Provider<ReportAnalytics>, dismissedOffersSourceProvider: Provider<DismissedOffersSource>, dismissedOffersWriterProvider: Provider<DismissedOffersWriter>, dismissedCrossSellReaderProvider: Provider<DismissedCrossSellReader>, dismissedCrossSellWriterProvider: Provider<DismissedCrossSellWriter>, reportAvailabilitySourceProvider: Provider<ReportAvailabilitySource>, reportRefresherProvider: Provider<ReportRefresher>, loggerProvider: Provider<Logger>, firstTimeExpUseCasesProvider: Provider<FirstTimeExpUseCases>): OverviewPresenterFactory {
            return OverviewPresenterFactory(module, overviewSourceProvider, schedulerProvider, overviewViewDataFactoryProvider, reportAnalyticsProvider, dismissedOffersSourceProvider, dismissedOffersWriterProvider, dismissedCrossSellReaderProvider, dismissedCrossSellWriterProvider, reportAvailabilitySourceProvider, reportRefresherProvider, loggerProvider, firstTimeExpUseCasesProvider)
        }

        /**
         * Lets callers that already hold resolved dependencies build the presenter directly, so
         * they share the same null check as get.
         */
        fun provide(module: CrossSellModule, overviewSource: OverviewSource, schedulerProvider: SchedulerProvider, overviewViewDataFactory: OverviewViewDataFactory, reportAnalytics: ReportAnalytics, dismissedOffersSource: DismissedOffersSource, dismissedOffersWriter: DismissedOffersWriter, dismissedCrossSellReader: DismissedCrossSellReader, dismissedCrossSellWriter: DismissedCrossSellWriter, reportAvailabilitySource: ReportAvailabilitySource, reportRefresher: ReportRefresher, logger: Logger, firstTimeExpUseCases: FirstTimeExpUseCases): ReportOverviewPresenter {
            // If the module returns null, checkNotNull throws NullPointerException with this
            // message instead of handing a null presenter to a non-null Kotlin return type.
            return Preconditions.checkNotNull(module.provideReportOverviewPresenter(overviewSource, schedulerProvider, overviewViewDataFactory, reportAnalytics, dismissedOffersSource, dismissedOffersWriter, dismissedCrossSellReader, dismissedCrossSellWriter, reportAvailabilitySource, reportRefresher, logger, firstTimeExpUseCases), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
