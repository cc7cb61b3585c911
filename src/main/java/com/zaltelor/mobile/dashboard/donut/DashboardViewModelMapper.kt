package com.zaltelor.mobile.dashboard.donut

import com.zaltelor.mobile.dashboard.domain.model.DashboardConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.presentation.view.data.DashboardViewData

/**
 * Combines the three donut mappers into one view model, applying the first-time experience rule on
 * top.
 */
class DashboardViewModelMapper(
    private val primaryDonutMapper: DashboardViewMapper,
    private val secondaryDonutMapper: SecondaryDonutMapper,
    private val tertiaryDonutMapper: TertiaryDonutMapper,
) {

    fun map(
        configuration: DashboardConfiguration,
        dashboardData: DashboardData
    ): DashboardViewData {
        val primaryDonutView = primaryDonutMapper.toDashboardViewData(configuration, dashboardData)

        val secondaryDonutData = secondaryDonutMapper.toSecondaryDonutViewData(dashboardData)
        // Same rule as the tertiary donut: a visible secondary donut is hidden during the
        // first-time experience.
        val secondaryDonutView = secondaryDonutData
            .copy(
                isSecondaryDonutVisible = secondaryDonutData.isSecondaryDonutVisible &&
                        !configuration.firstTimeExperienceVisible
            )

        val tertiaryDonutData = tertiaryDonutMapper.map(dashboardData)
        // The first-time experience overrides the tertiary mapper, so the donut stays hidden while
        // it shows even when the configuration says visible.
        val tertiaryDonutView = tertiaryDonutData
            .copy(
                isTertiaryDonutVisible = tertiaryDonutData.isTertiaryDonutVisible &&
                        !configuration.firstTimeExperienceVisible
            )

        // The top section is always hidden here, whatever the configuration holds.
        return DashboardViewData(
            primaryDonutViewData = primaryDonutView,
            secondaryDonutViewData = secondaryDonutView,
            tertiaryDonutViewData = tertiaryDonutView,
            isHelpViewVisible = configuration.helpViewVisible,
            isTopSectionVisible = false,
            isFirstTimeExperience = configuration.firstTimeExperienceVisible,
        )
    }
}
