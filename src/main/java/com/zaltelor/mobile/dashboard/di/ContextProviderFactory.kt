/*
 * Builds a DashboardViewMapper by passing a ColorParser, a ResourceProvider and a
 * DashboardAnalytics to DashboardPresentationModule.providePrimaryDonutMapper. get() asks all
 * three providers for fresh values on every call and forwards them to provideUseCaseOne. That
 * method can also be called directly with ready instances. create is only a static route to the
 * constructor.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.donut.DashboardViewMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Go by the types, not the names: clockProvider supplies the ColorParser and dataSourceProvider
 * supplies the DashboardAnalytics.
 */
class ContextProviderFactory(
    private val module: DashboardPresentationModule,
    private val clockProvider: Provider<ColorParser>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val dataSourceProvider: Provider<DashboardAnalytics>,
) : Factory<DashboardViewMapper> {
    /**
     * Named arguments are evaluated in the order written, so the ColorParser is resolved first,
     * then the ResourceProvider, then the DashboardAnalytics; nothing is stored between calls.
     */
    override fun get(): DashboardViewMapper =
        provideUseCaseOne(
            module = module,
            colorParser = clockProvider.get(),
            resourceProvider = resourceProvider.get(),
            dashboardAnalytics = dataSourceProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            clockProvider: Provider<ColorParser>,
            resourceProvider: Provider<ResourceProvider>,
            dataSourceProvider: Provider<DashboardAnalytics>,
        ): ContextProviderFactory = ContextProviderFactory(module, clockProvider, resourceProvider, dataSourceProvider)

        // Preconditions.checkNotNull throws a NullPointerException with the fixed message if the
        // module returns null, so callers never receive null.
        @JvmStatic
        fun provideUseCaseOne(
            module: DashboardPresentationModule,
            colorParser: ColorParser,
            resourceProvider: ResourceProvider,
            dashboardAnalytics: DashboardAnalytics,
        ): DashboardViewMapper =
            Preconditions.checkNotNull(
                module.providePrimaryDonutMapper(colorParser, resourceProvider, dashboardAnalytics),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
