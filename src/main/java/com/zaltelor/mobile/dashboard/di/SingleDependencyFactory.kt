/*
 * Creates a SecondaryDonutMapper from a DashboardAnalytics alone, through
 * provideSecondaryDonutMapper on the module. get() resolves the analytics provider on each call
 * and delegates to provideUseCaseTwo, which guards against null. A SecondaryDonutMapper is one of
 * the three inputs that TripleDependencyFactory combines.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.donut.SecondaryDonutMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SingleDependencyFactory(
    private val module: DashboardPresentationModule,
    private val dataSourceProvider: Provider<DashboardAnalytics>,
) : Factory<SecondaryDonutMapper> {
    override fun get(): SecondaryDonutMapper = provideUseCaseTwo(module, dataSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            dataSourceProvider: Provider<DashboardAnalytics>,
        ): SingleDependencyFactory = SingleDependencyFactory(module, dataSourceProvider)

        // Throws a NullPointerException with the fixed message if provideSecondaryDonutMapper
        // returns null.
        @JvmStatic
        fun provideUseCaseTwo(
            module: DashboardPresentationModule,
            dashboardAnalytics: DashboardAnalytics,
        ): SecondaryDonutMapper =
            Preconditions.checkNotNull(
                module.provideSecondaryDonutMapper(dashboardAnalytics),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
