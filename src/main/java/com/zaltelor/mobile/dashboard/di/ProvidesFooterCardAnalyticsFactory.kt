/*
 * Builds a HistoryViewModelFactory by giving
 * DashboardPresentationModule.provideFooterCardAnalytics a DashboardAnalytics.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.tracking.HistoryViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvidesFooterCardAnalyticsFactory(private val module: DashboardPresentationModule,
                        private val param0: Provider<DashboardAnalytics>) : Factory<HistoryViewModelFactory> {
    /**
     * The Provider is resolved inside get rather than in the constructor, so each request fetches
     * a DashboardAnalytics again.
     */
    override fun get(): HistoryViewModelFactory = Companion.provide(module, param0.get())

    companion object {
        // @JvmStatic exposes create as a static method to Java, and create only stores the module
        // and the provider.
        @JvmStatic
        fun create(module: DashboardPresentationModule, param0: Provider<DashboardAnalytics>):
            ProvidesFooterCardAnalyticsFactory = ProvidesFooterCardAnalyticsFactory(module, param0)
        fun provide(module: DashboardPresentationModule, param0: DashboardAnalytics):
            HistoryViewModelFactory {
            // A null from the module is turned into a NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideFooterCardAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
