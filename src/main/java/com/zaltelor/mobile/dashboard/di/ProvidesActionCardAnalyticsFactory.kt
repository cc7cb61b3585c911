/*
 * Turns a DashboardAnalytics into a SummaryViewModelFactory through
 * DashboardPresentationModule.provideActionCardAnalytics.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.tracking.SummaryViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvidesActionCardAnalyticsFactory(private val module: DashboardPresentationModule,
                        private val param0: Provider<DashboardAnalytics>) : Factory<SummaryViewModelFactory> {
    /**
     * The analytics provider is not resolved at construction, so every get asks it again before
     * calling the module.
     */
    override fun get(): SummaryViewModelFactory = Companion.provide(module, param0.get())

    companion object {
        // With @JvmStatic, Java callers can use create without naming Companion, while provide
        // stays reachable only through Companion.
        @JvmStatic
        fun create(module: DashboardPresentationModule, param0: Provider<DashboardAnalytics>):
            ProvidesActionCardAnalyticsFactory = ProvidesActionCardAnalyticsFactory(module, param0)
        fun provide(module: DashboardPresentationModule, param0: DashboardAnalytics):
            SummaryViewModelFactory {
            // A null from the module becomes a NullPointerException with this message instead of a
            // null SummaryViewModelFactory.
            return Preconditions.checkNotNull(module.provideActionCardAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
