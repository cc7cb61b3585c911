/*
 * Holds the last dashboard fetched from the API in memory and serves it when the caller allows.
 * Each successful fetch passes through onDashboardLoaded into cacheDashboard, which stores it and
 * emits it on a behavior subject.
 */
package com.zaltelor.mobile.dashboard.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.repository.model.DashboardDto

import io.reactivex.Single

internal class DashboardRepositoryImpl constructor(
    private val dashboardApi: DashboardApi,
    private val schedulerProvider: SchedulerProvider
) : DashboardRepository {

    private val dashboardSubject: io.reactivex.subjects.BehaviorSubject<DashboardDto> = io.reactivex.subjects.BehaviorSubject.create()
    private var cachedDashboard: DashboardDto? = null

    /**
     * The network Single is built only when useCache is false or nothing is stored yet. It runs on
     * the io scheduler and stores its result on success, while a failure leaves the old copy in
     * place. The cached path emits at once on the subscriber's thread.
     */
    override fun getDashboard(useCache: Boolean): Single<DashboardDto> {
        // Serve the cached dashboard when allowed, otherwise load it and cache the result
        return cachedDashboard
            .takeIf { useCache }
            ?.let { Single.just(it) }
            ?: dashboardApi.dashboardV2()
                .doOnSuccess(::onDashboardLoaded)
                .subscribeOn(schedulerProvider.io())
    }

    private fun onDashboardLoaded(dashboard: DashboardDto) {
        cacheDashboard(dashboard)
    }

    private fun cacheDashboard(dashboard: DashboardDto?) {
        cachedDashboard = dashboard
        if (dashboard != null) {
            dashboardSubject.onNext(dashboard)
        }
    }
}
