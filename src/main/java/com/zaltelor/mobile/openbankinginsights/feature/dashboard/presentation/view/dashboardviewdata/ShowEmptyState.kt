/*
 * Singleton DashboardAction with no fields; one shared instance serves every use.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object ShowEmptyState : DashboardAction()
