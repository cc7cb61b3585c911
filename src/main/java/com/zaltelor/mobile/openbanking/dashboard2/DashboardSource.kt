/*
 * Declares one RxJava Single that emits the whole dashboard, with refresh defaulting to false.
 */
package com.zaltelor.mobile.openbanking.dashboard2

import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import io.reactivex.Single

interface DashboardSource {
    fun getOpenBankingInsightsDashboard(
        refresh: Boolean = false
    ): Single<OpenBankingDashboardData>
}
