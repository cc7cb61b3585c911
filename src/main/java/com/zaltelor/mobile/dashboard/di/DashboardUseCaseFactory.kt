/*
 * Supplies DesktopDonutsSetting instances to Dagger, despite the class name, from a
 * DashboardModule and an AccountUpdateUseCase provider. get() resolves the use case on each call
 * and passes it to the static provideDashboardProfileUseCase. That method delegates to the
 * module's method of the same name and rejects a null result.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.domain.DesktopDonutsSetting
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DashboardUseCaseFactory(
    private val dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
    private val setProfilePropertyUseCaseProvider: Provider<AccountUpdateUseCase>
) : Factory<DesktopDonutsSetting> {
    /**
     * Each call pulls a fresh AccountUpdateUseCase from its provider before building the setting.
     */
    override fun get(): DesktopDonutsSetting =
            provideDashboardProfileUseCase(dashboardModule, setProfilePropertyUseCaseProvider.get())

    companion object {
        @JvmStatic
        fun create(dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            setProfilePropertyUseCaseProvider: Provider<AccountUpdateUseCase>):
                DashboardUseCaseFactory = DashboardUseCaseFactory(dashboardModule,
    setProfilePropertyUseCaseProvider)

        // The module wraps the use case in a new DesktopDonutsSettingImpl, so callers never share
        // an instance through this path.
        @JvmStatic
        fun provideDashboardProfileUseCase(
            dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            setProfilePropertyUseCase: AccountUpdateUseCase
        ): DesktopDonutsSetting =
                Preconditions.checkNotNull(
                    dashboardModule.provideDashboardProfileUseCase(setProfilePropertyUseCase),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
