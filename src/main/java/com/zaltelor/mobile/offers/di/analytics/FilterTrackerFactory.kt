/*
 * Builds a FilterViewModel for Dagger from a FilterModule and seven providers. Each get() call
 * pulls a fresh value from every provider and hands them to provideTracker. provideTracker
 * delegates to the module's provideFilterPresenter and turns a null result into an exception.
 * create only forwards its arguments to the constructor.
 */
package com.zaltelor.mobile.offers.di.analytics

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.filter.analytics.OffersFilterTracker
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.offers.results.VerticalSelector
import com.zaltelor.mobile.offers.results.filter.mapping.FilterSelectionMapper
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.filter.presentation.FilterViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The providers are stored unresolved, so no dependency is fetched until get() runs. Each get()
 * call fetches each of them once, in the order the presenter's parameters expect.
 */
class FilterTrackerFactory(
    private val module: FilterModule,
    private val cacheProvider: Provider<ResultsSource>,
    private val settingsProvider: Provider<VerticalSelector>,
    private val filterProvider: Provider<FilterViewMapper>,
    private val experimentProvider: Provider<SchedulerProvider>,
    private val offersProvider: Provider<FilterSelectionMapper>,
    private val sortProvider: Provider<OffersFilterTracker>,
    private val analyticsProvider: Provider<CrashReporter>
) : Factory<FilterViewModel> {

    companion object Creator {

        @JvmStatic
        fun create(
            module: FilterModule,
            cacheProvider: Provider<ResultsSource>,
            settingsProvider: Provider<VerticalSelector>,
            filterProvider: Provider<FilterViewMapper>,
            experimentProvider: Provider<SchedulerProvider>,
            offersProvider: Provider<FilterSelectionMapper>,
            sortProvider: Provider<OffersFilterTracker>,
            analyticsProvider: Provider<CrashReporter>
        ): FilterTrackerFactory {
            // Plain pass-through with no checks, so the argument order must match the constructor
            // exactly.
            return FilterTrackerFactory(
                module,
                cacheProvider,
                settingsProvider,
                filterProvider,
                experimentProvider,
                offersProvider,
                sortProvider,
                analyticsProvider
            )
        }

        /**
         * Takes already-resolved dependencies, so it can be called without providers and gives the
         * same result get() would with those values.
         */
        fun provideTracker(
            module: FilterModule,
            resultsSource: ResultsSource,
            verticalSelector: VerticalSelector,
            filterViewMapper: FilterViewMapper,
            schedulerProvider: SchedulerProvider,
            filterSelectionMapper: FilterSelectionMapper,
            offersFilterTracker: OffersFilterTracker,
            crashReporter: CrashReporter
        ): FilterViewModel {
            // A null from provideFilterPresenter fails here with the given message instead of
            // reaching a caller that expects a non-null FilterViewModel.
            return Preconditions.checkNotNull(
                module.provideFilterPresenter(
                    resultsSource,
                    verticalSelector,
                    filterViewMapper,
                    schedulerProvider,
                    filterSelectionMapper,
                    offersFilterTracker,
                    crashReporter
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    override fun get(): FilterViewModel {
        // The providers are resolved inside the argument list, left to right, which matches the
        // parameter order of provideTracker.
        return Creator.provideTracker(
            module,
            cacheProvider.get(),
            settingsProvider.get(),
            filterProvider.get(),
            experimentProvider.get(),
            offersProvider.get(),
            sortProvider.get(),
            analyticsProvider.get()
        )
    }
}
