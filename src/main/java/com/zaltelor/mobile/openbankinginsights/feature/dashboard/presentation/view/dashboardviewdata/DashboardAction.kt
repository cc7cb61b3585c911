/*
 * Sealed root of the dashboard commands, so a when over its subtypes can be exhaustive.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

sealed class DashboardAction
