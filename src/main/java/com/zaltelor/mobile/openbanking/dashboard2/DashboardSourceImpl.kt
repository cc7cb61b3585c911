package com.zaltelor.mobile.openbanking.dashboard2

import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import j.b.y

class DashboardSourceImpl(
    private val repository: OpenBankingDashboardRepository
) : DashboardSource {
    /**
     * Delegates straight to the repository, so caching and refresh behaviour are whatever
     * getDashboard provides.
     */
    override fun getOpenBankingInsightsDashboard(refresh: Boolean): y<OpenBankingDashboardData> =
        repository.getDashboard(refresh)
}
