/*
 * Supplies DashboardApi instances to a Dagger graph from a DashboardModule and a Retrofit
 * provider. get() takes a Retrofit from the provider and passes it to the static
 * provideDashboardApi. That method delegates to the module and rejects a null result with
 * Preconditions.checkNotNull.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.repository.DashboardApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class DashboardApiFactory(
    private val dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<DashboardApi> {
    /**
     * Nothing is cached: each call asks retrofitProvider again and builds a new API through the
     * module.
     */
    override fun get(): DashboardApi = provideDashboardApi(dashboardModule, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            retrofitProvider: Provider<Retrofit>): DashboardApiFactory =
                DashboardApiFactory(dashboardModule, retrofitProvider)

        @JvmStatic
        fun provideDashboardApi(dashboardModule: com.zaltelor.mobile.dashboard.di.DashboardModule,
            retrofit: Retrofit): DashboardApi =
                Preconditions.checkNotNull(dashboardModule.provideDashboardApi(retrofit),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
