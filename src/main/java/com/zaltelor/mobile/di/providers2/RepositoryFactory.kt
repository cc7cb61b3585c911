/*
 * Supplies RegistrationAnalytics by resolving a SegmentWrapper, an AnalyticsTracker and a
 * CrashReporter and passing them to RegistrationModule.provideRegistrationAnalytics. The providers
 * are held unresolved from construction. get() calls each one once, in declaration order, then
 * defers to the companion's provide, which rejects a null module result.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryFactory(
    private val module: RegistrationModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>,
    private val analyticsTrackerProvider: Provider<AnalyticsTracker>,
    private val crashReporterProvider: Provider<CrashReporter>

) : Factory<RegistrationAnalytics> {
    /**
     * Each call resolves the three providers anew; whether instances are shared between calls
     * depends on how those providers and the module behave.
     */
    override fun get(): RegistrationAnalytics {
        return provide(module,
                segmentWrapperProvider.get(),
                analyticsTrackerProvider.get(),
                crashReporterProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method on the class for Java callers. provide has
         * no such annotation, so Java code reaches it through Companion.
         */
        @JvmStatic
        fun create(
            module: RegistrationModule,
            segmentWrapperProvider: Provider<SegmentWrapper>,
            analyticsTrackerProvider: Provider<AnalyticsTracker>,
            crashReporterProvider: Provider<CrashReporter>
        ): RepositoryFactory {
            return RepositoryFactory(
                    module,
                    segmentWrapperProvider,
                    analyticsTrackerProvider,
                    crashReporterProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            segmentWrapper: SegmentWrapper,
            analyticsTracker: AnalyticsTracker,
            crashReporter: CrashReporter
        ): RegistrationAnalytics {
            return Preconditions.checkNotNull(
                    module.provideRegistrationAnalytics(
                            segmentWrapper,
                            analyticsTracker,
                            crashReporter),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
