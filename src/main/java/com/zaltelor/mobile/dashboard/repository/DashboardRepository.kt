package com.zaltelor.mobile.dashboard.repository

import com.zaltelor.mobile.dashboard.repository.model.DashboardDto

import io.reactivex.Single

/**
 * Callers get the dashboard either from memory or from the network, chosen per call.
 */
interface DashboardRepository {
    /**
     * Retrieves the dashboard.
     *
     * @return A [Single] request that provides an instance of [DashboardDto].
     */
    fun getDashboard(useCache: Boolean = true): Single<DashboardDto>
}
