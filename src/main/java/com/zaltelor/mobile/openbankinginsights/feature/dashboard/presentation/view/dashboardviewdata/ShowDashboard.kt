/*
 * Data-free singleton command; as an object, every reference is the same instance.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object ShowDashboard : DashboardAction()
