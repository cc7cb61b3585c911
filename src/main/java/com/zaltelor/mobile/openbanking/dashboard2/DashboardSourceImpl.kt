/*
 * Adapts the dashboard repository to DashboardSource, passing the refresh flag straight through.
 */
package com.zaltelor.mobile.openbanking.dashboard2

import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import io.reactivex.Single

class DashboardSourceImpl(
    private val repository: OpenBankingDashboardRepository
) : DashboardSource {
    /**
     * Returns the repository's Single unchanged, so its errors reach the caller directly.
     */
    override fun getOpenBankingInsightsDashboard(refresh: Boolean): Single<OpenBankingDashboardData> =
        repository.getDashboard(refresh)
}
