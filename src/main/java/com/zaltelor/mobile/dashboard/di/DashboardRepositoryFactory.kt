/*
 * Supplies DashboardRepository instances to Dagger from a DashboardModule and providers for
 * DashboardApi and SchedulerProvider. get() resolves both providers when it is called, API first
 * and then scheduler. It passes both to the static provideDashboardRepository, which delegates to
 * the module and fails with the fixed message if the module returns null. create() only wraps its
 * three arguments in a new factory.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.repository.DashboardApi
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DashboardRepositoryFactory(
    private val dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
    private val dashboardApiProvider: Provider<DashboardApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<DashboardRepository> {
    /**
     * Nothing is cached here. Both providers are asked again on every call, so each call yields a
     * new repository from the module.
     */
    override fun get(): DashboardRepository = provideDashboardRepository(dashboardModule,
    dashboardApiProvider.get(), schedulerProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            dashboardApiProvider: Provider<DashboardApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): DashboardRepositoryFactory = DashboardRepositoryFactory(dashboardModule,
    dashboardApiProvider, schedulerProviderProvider)

        // Being static, this lets callers that already hold resolved dependencies build the
        // repository without Provider wrappers.
        @JvmStatic
        fun provideDashboardRepository(
            dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            dashboardApi: DashboardApi,
            schedulerProvider: SchedulerProvider
        ): DashboardRepository = Preconditions.checkNotNull(
    dashboardModule.provideDashboardRepository(dashboardApi, schedulerProvider),
    "Cannot return null from a non-@Nullable @Provides method")
    }
}
