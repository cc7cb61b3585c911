/*
 * Supplies the analytics tracker for Dagger. get() resolves a SegmentWrapper, and
 * provideAnalyticsTracker hands it to AuthModule.createTracker, failing through checkNotNull on a
 * null result. create only wraps the module and the provider.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.authentication.oauth.analytics.AnalyticsTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the [AnalyticsTracker] binding of [AuthModule].
 */
class TrackerProvider(
    private val module: AuthModule,
    private val param0: Provider<SegmentWrapper>
) : Factory<AnalyticsTracker> {

    override fun get(): AnalyticsTracker {
        return provideAnalyticsTracker(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthModule,
            param0: Provider<SegmentWrapper>
        ): TrackerProvider = TrackerProvider(module, param0)

        fun provideAnalyticsTracker(
            module: AuthModule,
            param0: SegmentWrapper
        ): AnalyticsTracker = Preconditions.checkNotNull(
            module.createTracker(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
