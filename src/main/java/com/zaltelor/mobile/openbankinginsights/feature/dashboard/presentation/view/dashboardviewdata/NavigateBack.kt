/*
 * Singleton command with no data; as an object, it compares equal only to itself.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object NavigateBack : DashboardAction()
