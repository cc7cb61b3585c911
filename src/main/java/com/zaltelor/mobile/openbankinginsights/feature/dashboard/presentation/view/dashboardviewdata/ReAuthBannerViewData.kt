/*
 * Header and description text for the re-authentication banner, both held as plain strings.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

data class ReAuthBannerViewData(
    val reAuthHeader: String,
    val reAuthDescription: String
)
