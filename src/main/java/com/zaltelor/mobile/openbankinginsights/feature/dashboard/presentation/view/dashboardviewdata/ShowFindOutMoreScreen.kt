/*
 * Data class command whose single flag records whether the re-auth journey applies.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class ShowFindOutMoreScreen(
    val isReAuthJourney: Boolean
) : DashboardAction()
