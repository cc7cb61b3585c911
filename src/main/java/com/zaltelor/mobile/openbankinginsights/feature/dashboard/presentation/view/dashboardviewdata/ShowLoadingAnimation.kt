/*
 * Command carrying the view data for a rounded-image loading animation, unlike
 * HideLoadingAnimation, which carries nothing.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData

data class ShowLoadingAnimation(
    val loadingViewData: RoundedImageLoadingViewData
) : DashboardAction()
