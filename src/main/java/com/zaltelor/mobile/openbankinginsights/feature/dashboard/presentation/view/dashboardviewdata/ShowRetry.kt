/*
 * Singleton DashboardAction; as an object, it holds no per-use state.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object ShowRetry : DashboardAction()
