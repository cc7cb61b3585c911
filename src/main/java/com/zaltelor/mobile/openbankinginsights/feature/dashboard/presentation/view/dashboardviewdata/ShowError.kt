/*
 * Object subtype of DashboardAction that holds no fields or state.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object ShowError : DashboardAction()
