/*
 * Singleton dashboard command with no payload; one shared instance serves every use.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object Dismiss : DashboardAction()
