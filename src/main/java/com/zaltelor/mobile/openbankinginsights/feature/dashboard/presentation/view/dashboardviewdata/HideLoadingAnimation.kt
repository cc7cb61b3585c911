/*
 * Payload-free singleton command, unlike ShowLoadingAnimation, which carries the loading view
 * data.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

object HideLoadingAnimation : DashboardAction()
