/*
 * Supplies DashboardAnalytics by handing a SegmentWrapper and a CrashReporter to
 * DashboardPresentationModule.provideDashboardAnalytics. get() resolves both providers on each
 * call and delegates to provideDataSource. Among the files shown, DashboardAnalytics is the input
 * that the three donut mapper factories and SixDependencyFactory ask for.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreServiceFactory(
    private val module: DashboardPresentationModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val crashReporterProvider: Provider<CrashReporter>,
) : Factory<DashboardAnalytics> {
    /**
     * The SegmentWrapper is resolved before the CrashReporter, following the order the arguments
     * are written.
     */
    override fun get(): DashboardAnalytics =
        provideDataSource(
            module = module,
            segmentWrapper = segmentWrapperProvider.get(),
            crashReporter = crashReporterProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            crashReporterProvider: Provider<CrashReporter>,
        ): CoreServiceFactory = CoreServiceFactory(module, segmentWrapperProvider, crashReporterProvider)

        // A null result from the module becomes a NullPointerException carrying the fixed message,
        // so null never leaves this factory.
        @JvmStatic
        fun provideDataSource(
            module: DashboardPresentationModule,
            segmentWrapper: SegmentWrapper,
            crashReporter: CrashReporter,
        ): DashboardAnalytics =
            Preconditions.checkNotNull(
                module.provideDashboardAnalytics(segmentWrapper, crashReporter),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
