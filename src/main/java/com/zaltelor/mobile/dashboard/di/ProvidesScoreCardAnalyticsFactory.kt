/*
 * Produces an EventViewModelFactory through DashboardPresentationModule.provideScoreCardAnalytics,
 * fed by a DashboardAnalytics.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.tracking.EventViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvidesScoreCardAnalyticsFactory(private val module: DashboardPresentationModule,
                        private val param0: Provider<DashboardAnalytics>) : Factory<EventViewModelFactory> {
    /**
     * The analytics Provider is resolved only when get runs, so each get asks it again before
     * calling the module.
     */
    override fun get(): EventViewModelFactory = Companion.provide(module, param0.get())

    companion object {
        // @JvmStatic lets Java code call create directly on the class, while provide needs
        // Companion.
        @JvmStatic
        fun create(module: DashboardPresentationModule, param0: Provider<DashboardAnalytics>):
            ProvidesScoreCardAnalyticsFactory = ProvidesScoreCardAnalyticsFactory(module, param0)
        fun provide(module: DashboardPresentationModule, param0: DashboardAnalytics):
            EventViewModelFactory {
            // If the module returns null, checkNotNull throws a NullPointerException with this
            // message instead of passing null on.
            return Preconditions.checkNotNull(module.provideScoreCardAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
