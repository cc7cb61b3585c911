/*
 * Builds the tertiary donut's view data from the dashboard configuration, always with default draw
 * settings. When there is no configuration or no tertiary entry, or when building throws, the
 * result is a hidden EmptyTertiaryDonutPage. Only the throwing case is passed to logError first.
 */
package com.zaltelor.mobile.dashboard.donut

import com.zaltelor.mobile.dashboard.domain.model.DashboardConfigurationData
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.presentation.view.data.DefaultDonutDrawSettings
import com.zaltelor.mobile.dashboard.presentation.view.data.EmptyTertiaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutTextViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutViewData
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class TertiaryDonutMapper(
    private val dashboardAnalytics: DashboardAnalytics,
) {

    // The tertiary donut is drawn with the default settings
    private fun createDefaultDrawSettings(): DonutSegment = DefaultDonutDrawSettings()

    /**
     * Returns null when the configuration has no tertiary donut. Otherwise the non-null assertions
     * on analytics, destination, uiConfiguration, its visibility flag and text throw if any is
     * null. The analytics object is built before the visibility flag is read.
     */
    private fun buildTertiaryData(
        configuration: DashboardConfigurationData
    ): Pair<Boolean, TertiaryDonutPage>? {
        val tertiaryDonut = configuration.tertiaryDonut ?: return null
        val text = tertiaryDonut.text
        val destination = tertiaryDonut.destination
        val analytics = dashboardAnalytics.buildTertiaryAnalytics(configuration.analytics!!, destination!!)
        return configuration.uiConfiguration!!.tertiaryDonutVisible!! to TertiaryDonutTextViewData(
            text!!,
            destination,
            analytics,
        )
    }

    /**
     * runCatching turns a throw from buildTertiaryData into a logged failure, and getOrNull then
     * yields null. A null result, from a missing configuration, a missing tertiary entry or a
     * failure, becomes (false, EmptyTertiaryDonutPage). For example, a configuration whose
     * tertiaryDonut has null text produces a hidden empty page plus one logged error.
     */
    fun map(dashboardData: DashboardData): TertiaryDonutViewData {
        return runCatching { dashboardData.dashboardConfiguration?.let(::buildTertiaryData) }
            .onFailure { dashboardAnalytics.logError(it) }
            .getOrNull()
            .let { it ?: (false to EmptyTertiaryDonutPage) }
            .let { (visible, page) ->
                TertiaryDonutViewData(
                    tertiaryDonutVisible = visible,
                    tertiaryDonutDrawSettings = createDefaultDrawSettings(),
                    tertiaryPage = page,
                )
            }
    }
}
