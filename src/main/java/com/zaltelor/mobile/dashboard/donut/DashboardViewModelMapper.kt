/*
 * Combines the outputs of the primary, secondary and tertiary donut mappers into one
 * DashboardViewData. The configuration's first-time-experience flag hides the secondary and
 * tertiary donuts whatever their own mappers decided. The help-view and first-time flags are
 * copied straight from the configuration.
 */
package com.zaltelor.mobile.dashboard.donut

import com.zaltelor.mobile.dashboard.domain.model.DashboardConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.presentation.view.data.DashboardViewData

class DashboardViewModelMapper(
    private val primaryDonutMapper: DashboardViewMapper,
    private val secondaryDonutMapper: SecondaryDonutMapper,
    private val tertiaryDonutMapper: TertiaryDonutMapper,
) {

    fun map(
        configuration: DashboardConfiguration,
        dashboardData: DashboardData
    ): DashboardViewData {
        // The primary mapper is the only one given the configuration; the other two see only the
        // dashboard data.
        val primaryDonutView = primaryDonutMapper.toDashboardViewData(configuration, dashboardData)

        val secondaryDonutData = secondaryDonutMapper.toSecondaryDonutViewData(dashboardData)
        // Visibility is ANDed with the negated first-time flag: a secondary donut the mapper
        // marked visible becomes hidden while showFirstTimeExperience is true.
        val secondaryDonutView = secondaryDonutData
            .copy(
                secondaryDonutVisible = secondaryDonutData.secondaryDonutVisible &&
                        !configuration.showFirstTimeExperience
            )

        // The same first-time override is applied here, so the tertiary donut shows only when its
        // mapper marks it visible and no first-time experience is running.
        val tertiaryDonutData = tertiaryDonutMapper.map(dashboardData)
        val tertiaryDonutView = tertiaryDonutData
            .copy(
                tertiaryDonutVisible = tertiaryDonutData.tertiaryDonutVisible &&
                        !configuration.showFirstTimeExperience
            )

        // The account button's dot is always hidden here, whatever the configuration holds.
        return DashboardViewData(
            primaryDonutViewData = primaryDonutView,
            secondaryDonutViewData = secondaryDonutView,
            tertiaryDonutViewData = tertiaryDonutView,
            helpViewVisible = configuration.helpViewVisible,
            notificationOnAccount = false,
            firstTimeExperienceVisible = configuration.showFirstTimeExperience,
        )
    }
}
