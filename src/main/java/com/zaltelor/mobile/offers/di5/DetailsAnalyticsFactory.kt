/*
 * Dagger factory that builds OffersDetailsAnalytics by resolving four dependency providers and
 * handing the results to OffersDetailsModule.provideDetailsAnalytics. create only wires the
 * providers into a new factory. get resolves them on every call, and provide makes the module call
 * plus a null check that throws if the module returns null.
 */
package com.zaltelor.mobile.offers.di5

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.offers.details.analytics.OffersDetailsAnalytics
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class DetailsAnalyticsFactory(
    private val module: OffersDetailsModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val appsFlyerTrackerProvider: Provider<AnalyticsTracker>,
    private val devAnalyticsTrackerProvider: Provider<CrashReporter>,
    private val offersExperimentServiceProvider: Provider<ExperimentFlags>
) : Factory<OffersDetailsAnalytics> {
    /**
     * Each get asks every provider again, so whether instances are shared depends on how those
     * providers are scoped.
     */
    override fun `get`(): OffersDetailsAnalytics = Companion.provide(module,
        segmentWrapperProvider.`get`(), appsFlyerTrackerProvider.`get`(),
        devAnalyticsTrackerProvider.`get`(), offersExperimentServiceProvider.`get`())

    public companion object {
        // @JvmStatic exposes this to Java callers as a plain static method.
        @JvmStatic
        public fun create(
            module: OffersDetailsModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            appsFlyerTrackerProvider: Provider<AnalyticsTracker>,
            devAnalyticsTrackerProvider: Provider<CrashReporter>,
            offersExperimentServiceProvider: Provider<ExperimentFlags>
        ): DetailsAnalyticsFactory = DetailsAnalyticsFactory(module, segmentWrapperProvider,
            appsFlyerTrackerProvider, devAnalyticsTrackerProvider, offersExperimentServiceProvider)

        // Usable without a factory instance; checkNotNull throws NullPointerException with the
        // message below if the module returns null.
        public fun provide(
            module: OffersDetailsModule,
            segmentWrapper: SegmentWrapper,
            appsflyer: AnalyticsTracker,
            devAnalytics: CrashReporter,
            offersExperimentService: ExperimentFlags
        ): OffersDetailsAnalytics = Preconditions.checkNotNull(module.provideDetailsAnalytics(segmentWrapper,
            appsflyer, devAnalytics, offersExperimentService),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
