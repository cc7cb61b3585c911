/*
 * Field-less singleton subtype of the sealed DashboardAction command type.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object ShowOffline : DashboardAction()
