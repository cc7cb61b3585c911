/*
 * A factory turns a Provider of SegmentWrapper into SessionAnalytics instances through
 * ProvidersModule.provideSessionAnalytics.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.activities.analytics.SessionAnalytics
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionAnalyticsFactory(
        private val module: ProvidersModule,
        private val segment: Provider<SegmentWrapper>
) : Factory<SessionAnalytics> {

    /**
     * Resolves the wrapper and builds a new SessionAnalytics on every call.
     */
    override fun get() = provide(module, segment.get())

    companion object {
        // create only stores the module and the Provider; no SegmentWrapper is resolved until
        // get() runs.
        @JvmStatic
        fun create(module: ProvidersModule,
                   segment: Provider<SegmentWrapper>
        ) = SessionAnalyticsFactory(module, segment)

        // Direct path for when the wrapper is already resolved. A null result from the module
        // throws NullPointerException.
        fun provide(
                module: ProvidersModule,
                segment: SegmentWrapper
        ) = Preconditions.checkNotNull(module.provideSessionAnalytics(segment), "Cannot return null from a non-@Nullable @Provides method")
    }
}
