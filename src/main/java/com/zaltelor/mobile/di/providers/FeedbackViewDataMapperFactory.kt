/*
 * Supplies FeedbackVisibilityChecker to Dagger. Each get() fetches a FeatureChecker from its
 * Provider and passes it to DashboardModule.provideFeedbackViewDataMapper, and the result is
 * null-checked before it is returned.
 */
package com.zaltelor.mobile.di.providers

import com.zaltelor.mobile.openbanking.dashboard.mapping.FeedbackVisibilityChecker
import com.zaltelor.mobile.featureflags.FeatureChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FeedbackViewDataMapperFactory(
    private val module: DashboardModule,
    private val featureFlagServiceProvider: Provider<FeatureChecker>
) : Factory<FeedbackVisibilityChecker> {

    override fun get(): FeedbackVisibilityChecker {
        return provideFeedbackViewDataMapper(
            module,
             featureFlagServiceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: DashboardModule,
            featureFlagServiceProvider: Provider<FeatureChecker>
        ): FeedbackViewDataMapperFactory {
            return FeedbackViewDataMapperFactory(
                module, featureFlagServiceProvider
            )
        }

        fun provideFeedbackViewDataMapper(module: DashboardModule, featureFlagService: FeatureChecker): FeedbackVisibilityChecker {
            // A null from the module raises a NullPointerException with the message below, so
            // get() never returns null.
            return Preconditions.checkNotNull(
                module.provideFeedbackViewDataMapper(
                    featureFlagService
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
