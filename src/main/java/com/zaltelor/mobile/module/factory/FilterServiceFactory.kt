/*
 * Builds a ResultsViewModel on demand for Dagger. The class holds a ResultsModule and thirteen
 * Providers, and each get() call resolves every provider in constructor order. It then hands the
 * resolved values to provideFilterService, which forwards them by position to
 * module.createResultsListPresenter and rejects a null result through Preconditions.checkNotNull.
 * The companion's create only wraps the providers, so no dependency is fetched until get() runs.
 * Nothing is cached here, so repeated get() calls return whatever the module produces on each
 * call.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.reminder.ReminderListener
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.feature.domain.repository.usecase.ResultsRepositoryImplZero
import com.zaltelor.mobile.offers.results.repository.OffersVerticalAction
import com.zaltelor.mobile.feature.domain.results.usecase.ResultsRepository
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import com.zaltelor.mobile.feature.offers.common.analytics.OffersAnalytics
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.results.mapper.OffersResultsMapper
import com.zaltelor.mobile.filter.switchmap.ResultsViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each constructor parameter is a javax.inject.Provider, so a dependency is only created or
 * fetched when its get() is called inside get() below, not when this factory is built.
 */
class FilterServiceFactory(
    private val module: ResultsModule,
    private val getFilterUseCaseProvider: Provider<ResultsRepository>,
    private val getFilterUseCaseMarkerProvider: Provider<ResultsRepositoryImplZero>,
    private val filterUseCaseProvider: Provider<ResultsSource>,
    private val filterOptionsProvider: Provider<OffersResultsMapper>,
    private val schedulerProvider: Provider<SchedulerProvider>,
    private val filterSubmissionUtilityProvider: Provider<OffersAnalytics>,
    private val filterAnalyticsProvider: Provider<OfferAnalytics>,
    private val devAnalyticsProvider: Provider<CrashReporter>,
    private val filterCacheProvider: Provider<OffersVerticalAction>,
    private val segmentWrapperProvider: Provider<ReminderListener>,
    private val filterViewDataMapperProvider: Provider<CrossSellTracker>,
    private val offersExperimentServiceProvider: Provider<ExperimentFlags>,
    private val preferencesProvider: Provider<ResourceProvider>
) : Factory<ResultsViewModel> {
    /**
     * Calls each provider's get() in parameter order, and every call to this method repeats all
     * thirteen lookups; a provider that throws stops construction before the module is reached.
     */
    override fun get(): ResultsViewModel {
        return provideFilterService(
            module,
            getFilterUseCaseProvider.get(),
            getFilterUseCaseMarkerProvider.get(),
            filterUseCaseProvider.get(),
            filterOptionsProvider.get(),
            schedulerProvider.get(),
            filterSubmissionUtilityProvider.get(),
            filterAnalyticsProvider.get(),
            devAnalyticsProvider.get(),
            filterCacheProvider.get(),
            segmentWrapperProvider.get(),
            filterViewDataMapperProvider.get(),
            offersExperimentServiceProvider.get(),
            preferencesProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ResultsModule,
            getFilterUseCaseProvider: Provider<ResultsRepository>,
            getFilterUseCaseMarkerProvider: Provider<ResultsRepositoryImplZero>,
            filterUseCaseProvider: Provider<ResultsSource>,
            filterOptionsProvider: Provider<OffersResultsMapper>,
            schedulerProvider: Provider<SchedulerProvider>,
            filterSubmissionUtilityProvider: Provider<OffersAnalytics>,
            filterAnalyticsProvider: Provider<OfferAnalytics>,
            devAnalyticsProvider: Provider<CrashReporter>,
            filterCacheProvider: Provider<OffersVerticalAction>,
            segmentWrapperProvider: Provider<ReminderListener>,
            filterViewDataMapperProvider: Provider<CrossSellTracker>,
            offersExperimentServiceProvider: Provider<ExperimentFlags>,
            preferencesProvider: Provider<ResourceProvider>
        ): FilterServiceFactory {
            // Stores the providers unchanged; the argument order must stay identical to the
            // constructor's because both parameter lists are positional.
            return FilterServiceFactory(
                module,
                getFilterUseCaseProvider,
                getFilterUseCaseMarkerProvider,
                filterUseCaseProvider,
                filterOptionsProvider,
                schedulerProvider,
                filterSubmissionUtilityProvider,
                filterAnalyticsProvider,
                devAnalyticsProvider,
                filterCacheProvider,
                segmentWrapperProvider,
                filterViewDataMapperProvider,
                offersExperimentServiceProvider,
                preferencesProvider
            )
        }

        /**
         * Takes already-resolved instances rather than providers, so it can be called directly
         * with hand-built objects. The order of arguments passed on to createResultsListPresenter
         * has to line up with that method's parameter order.
         */
        fun provideFilterService(
            module: ResultsModule,
            getFilterUseCase: ResultsRepository,
            getFilterUseCaseMarker: ResultsRepositoryImplZero,
            filterUseCase: ResultsSource,
            filterOptions: OffersResultsMapper,
            scheduler: SchedulerProvider,
            filterSubmissionUtility: OffersAnalytics,
            filterAnalytics: OfferAnalytics,
            devAnalytics: CrashReporter,
            filterCache: OffersVerticalAction,
            segmentWrapper: ReminderListener,
            filterViewDataMapper: CrossSellTracker,
            offersExperimentService: ExperimentFlags,
            preferences: ResourceProvider
        ): ResultsViewModel {
            // checkNotNull throws a NullPointerException carrying this message if the module
            // method returns null, so callers of get() never receive a null view model.
            return Preconditions.checkNotNull(
                module.createResultsListPresenter(
                    getFilterUseCase,
                    getFilterUseCaseMarker,
                    filterUseCase,
                    filterOptions,
                    scheduler,
                    filterSubmissionUtility,
                    filterAnalytics,
                    devAnalytics, filterCache,
                    segmentWrapper,
                    filterViewDataMapper,
                    offersExperimentService,
                    preferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
