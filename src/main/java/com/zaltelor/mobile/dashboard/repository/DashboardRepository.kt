package com.zaltelor.mobile.dashboard.repository

import com.zaltelor.mobile.dashboard.repository.model.DashboardDto

import j.b.y

/**
 * Callers get the dashboard either from memory or from the network, chosen per call.
 */
interface DashboardRepository {
    /**
     * Retrieves the dashboard.
     *
     * @return A [y] request that provides an instance of [DashboardDto].
     */
    fun getDashboard(useCache: Boolean = true): y<DashboardDto>
}
