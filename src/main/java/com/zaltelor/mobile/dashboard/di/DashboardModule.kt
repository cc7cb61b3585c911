/*
 * Declares Dagger bindings for the dashboard data layer. Dagger resolves the chain Retrofit →
 * DashboardApi → repository → use case by matching parameter types to these return types. No
 * method here carries a scope annotation, so each request runs the method again and gets a new
 * object.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import com.zaltelor.mobile.dashboard.domain.DesktopDonutsSetting
import com.zaltelor.mobile.dashboard.domain.DesktopDonutsSettingImpl
import com.zaltelor.mobile.dashboard.domain.DashboardRepository as GetDashboardUseCase
import com.zaltelor.mobile.dashboard.domain.DashboardRepositoryImpl as GetDashboardUseCaseImpl
import com.zaltelor.mobile.dashboard.repository.DashboardApi
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.dashboard.repository.DashboardRepositoryImpl
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import retrofit2.Retrofit

@Module
class DashboardModule {

    @Provides
    fun provideDashboardApi(
        @UserScopedMobileApi retrofit: Retrofit
    ): DashboardApi {
        return retrofit.create(DashboardApi::class.java)
    }

    @Provides
    fun provideDashboardMapper(): DashboardMapper {
        return DashboardMapper()
    }

    @Provides
    fun provideDashboardRepository(
        dashboardApi: DashboardApi,
        schedulerProvider: SchedulerProvider
    ): DashboardRepository {
        return DashboardRepositoryImpl(dashboardApi, schedulerProvider)
    }

    @Provides
    fun provideDashboardProfileUseCase(
        setProfilePropertyUseCase: AccountUpdateUseCase
    ): DesktopDonutsSetting {
        return DesktopDonutsSettingImpl(setProfilePropertyUseCase)
    }

    /**
     * GetDashboardUseCase is an import alias for the domain-package DashboardRepository. That is a
     * different type from the repository-package DashboardRepository it takes as input.
     */
    @Provides
    fun provideGetDashboardUseCase(
        dashboardRepository: DashboardRepository,
        dashboardMapper: DashboardMapper
    ): GetDashboardUseCase {
        return GetDashboardUseCaseImpl(
            dashboardRepository,
            dashboardMapper
        )
    }
}
