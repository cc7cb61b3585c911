/*
 * Creates a TertiaryDonutMapper from a DashboardAnalytics alone, through
 * provideTertiaryDonutMapper on the module. get() resolves the analytics provider on each call and
 * delegates to provideUseCaseThree, which guards against null. A TertiaryDonutMapper is one of the
 * three inputs that TripleDependencyFactory combines.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.donut.TertiaryDonutMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SingleDependencyAltFactory(
    private val module: DashboardPresentationModule,
    private val dataSourceProvider: Provider<DashboardAnalytics>,
) : Factory<TertiaryDonutMapper> {
    override fun get(): TertiaryDonutMapper = provideUseCaseThree(module, dataSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            dataSourceProvider: Provider<DashboardAnalytics>,
        ): SingleDependencyAltFactory = SingleDependencyAltFactory(module, dataSourceProvider)

        // Throws a NullPointerException with the fixed message if provideTertiaryDonutMapper
        // returns null.
        @JvmStatic
        fun provideUseCaseThree(
            module: DashboardPresentationModule,
            dashboardAnalytics: DashboardAnalytics,
        ): TertiaryDonutMapper =
            Preconditions.checkNotNull(
                module.provideTertiaryDonutMapper(dashboardAnalytics),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
