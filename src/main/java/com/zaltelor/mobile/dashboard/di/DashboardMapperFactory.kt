/*
 * Supplies DashboardMapper instances to a Dagger graph from a DashboardModule alone. Both get()
 * and the static provideDashboardMapper end in the module's provider method, guarded by a not-null
 * check.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class DashboardMapperFactory(
    private val dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule
) : Factory<DashboardMapper> {
    /**
     * Each call returns whatever the module builds, which in DashboardModule is a new
     * DashboardMapper per call.
     */
    override fun get(): DashboardMapper =
            provideDashboardMapper(dashboardModule)

    companion object {
        @JvmStatic
        fun create(dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule):
                DashboardMapperFactory = DashboardMapperFactory(dashboardModule)

        @JvmStatic
        fun provideDashboardMapper(dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule):
                DashboardMapper = Preconditions.checkNotNull(dashboardModule.provideDashboardMapper(),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
