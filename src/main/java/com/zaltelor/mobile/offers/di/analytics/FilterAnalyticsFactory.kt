/*
 * Supplies OffersFilterTracker instances to Dagger by resolving three providers on each get() call
 * and handing the values to FilterModule.provideFilterAnalytics. The companion's create only
 * stores the providers. provideFilterAnalytics wraps the module call in a null check, so a null
 * tracker surfaces as a NullPointerException instead of being injected.
 */
package com.zaltelor.mobile.offers.di.analytics

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.offers.filter.analytics.OffersFilterTracker
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FilterAnalyticsFactory(
    private val module: FilterModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val devAnalyticsProvider: Provider<CrashReporter>,
    private val offersExperimentServiceProvider: Provider<ExperimentFlags>
) : Factory<OffersFilterTracker> {
    /**
     * Resolves the SegmentWrapper, CrashReporter and ExperimentFlags providers in that order on
     * every call, and the module constructs a new OffersFilterTracker each time, so callers never
     * share a tracker through this factory.
     */
    override fun get(): OffersFilterTracker {
        return provideFilterAnalytics(
            module,
            segmentWrapperProvider.get(),
            devAnalyticsProvider.get(),
            offersExperimentServiceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: FilterModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            devAnalyticsProvider: Provider<CrashReporter>,
            offersExperimentServiceProvider: Provider<ExperimentFlags>
        ): FilterAnalyticsFactory {
            return FilterAnalyticsFactory(
                module,
                segmentWrapperProvider,
                devAnalyticsProvider,
                offersExperimentServiceProvider
            )
        }

        /**
         * Usable with already-resolved values, bypassing the providers entirely.
         */
        fun provideFilterAnalytics(
            module: FilterModule,
            segmentWrapper: SegmentWrapper,
            devAnalytics: CrashReporter,
            offersExperimentService: ExperimentFlags
        ): OffersFilterTracker {
            return Preconditions.checkNotNull(
                module.provideFilterAnalytics(
                    segmentWrapper,
                    devAnalytics,
                    offersExperimentService
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
