/*
 * Contract for turning optional dashboard data and an optional seasonal image into the home
 * screen's view data.
 */
package com.zaltelor.mobile.homescreen.core.mapper

import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage

interface HomeViewDataMapper {
    fun map(
        dashboardData: DashboardData?,
        seasonalImage: SeasonalImage?
    ): HomeViewData
}
