/*
 * Supplies FeatureRegistrationAnalytics from a SegmentWrapper via
 * RegistrationModule.provideFeatureRegistrationAnalytics. It takes the same SegmentWrapper
 * provider type as RepositoryFactory, so both can share one provider and whatever instance that
 * provider returns.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.registration.analytics.FeatureRegistrationAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServiceFactory( private val module: RegistrationModule,
            private val segmentWrapperProvider: Provider<SegmentWrapper>
) : Factory<FeatureRegistrationAnalytics> {
    /**
     * Construction never touches the provider; the wrapper is requested here, once per call, and a
     * null module result is rejected in provide.
     */
    override fun get(): FeatureRegistrationAnalytics {
        return provide(module,
                segmentWrapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            segmentWrapperProvider: Provider<SegmentWrapper>
        ): ServiceFactory {
            return ServiceFactory(
                    module,
                    segmentWrapperProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            segmentWrapper: SegmentWrapper
        ): FeatureRegistrationAnalytics {
            return Preconditions.checkNotNull(
                    module.provideFeatureRegistrationAnalytics(
                            segmentWrapper),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
