/*
 * Command carrying a deep link string, unchanged, for starting re-authentication.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class StartReAuthentication(
    val deepLink: String
) : DashboardAction()
