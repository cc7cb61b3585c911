/*
 * Supplies the aliased GetDashboardUseCase to Dagger, built from a repository-package
 * DashboardRepository and a DashboardMapper. get() resolves both providers on every call,
 * repository first, and hands them to the static provideGetDashboardUseCase. That method delegates
 * to the module and fails with the fixed message on a null result. The two DashboardRepository
 * names here are different types, distinguished only by the import alias.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import com.zaltelor.mobile.dashboard.domain.DashboardRepository as GetDashboardUseCase
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetDashboardUseCaseFactory(
    private val dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
    private val dashboardRepositoryProvider: Provider<DashboardRepository>,
    private val dashboardMapperProvider: Provider<DashboardMapper>
) : Factory<GetDashboardUseCase> {
    /**
     * Nothing is cached here: a new repository, mapper and use case come out of each call.
     */
    override fun get(): GetDashboardUseCase = provideGetDashboardUseCase(dashboardModule,
    dashboardRepositoryProvider.get(), dashboardMapperProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            dashboardRepositoryProvider: Provider<DashboardRepository>,
            dashboardMapperProvider: Provider<DashboardMapper>
        ): GetDashboardUseCaseFactory = GetDashboardUseCaseFactory(dashboardModule,
    dashboardRepositoryProvider, dashboardMapperProvider)

        // The argument order follows the module method: repository first, then mapper.
        @JvmStatic
        fun provideGetDashboardUseCase(
            dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            dashboardRepository: DashboardRepository,
            dashboardMapper: DashboardMapper
        ): GetDashboardUseCase = Preconditions.checkNotNull(
    dashboardModule.provideGetDashboardUseCase(dashboardRepository, dashboardMapper),
    "Cannot return null from a non-@Nullable @Provides method")
    }
}
