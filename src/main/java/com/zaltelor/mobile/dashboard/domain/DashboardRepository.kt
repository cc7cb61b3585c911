/*
 * Domain-side contract supplying the mapped dashboard as a one-shot Rx Single.
 */
package com.zaltelor.mobile.dashboard.domain

import com.zaltelor.mobile.dashboard.domain.model.DashboardData

import io.reactivex.Single

interface DashboardRepository {

    fun getDashboard(): Single<DashboardData>
}
