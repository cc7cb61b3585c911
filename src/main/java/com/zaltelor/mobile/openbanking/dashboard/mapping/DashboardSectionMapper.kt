/*
 * Defines the single entry point that turns a whole OpenBankingDashboardData into dashboard view
 * data; DashboardViewDataMapper implements it.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.OpenBankingInsightsDashboardViewData

interface DashboardSectionMapper {
    fun map(data: OpenBankingDashboardData): OpenBankingInsightsDashboardViewData
}
