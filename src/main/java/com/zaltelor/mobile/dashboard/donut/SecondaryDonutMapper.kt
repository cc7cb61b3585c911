/*
 * Builds the secondary donut's pages from the same slide list as the primary donut, keeping only
 * slides that carry a secondaryDonut. Page mapping runs inside runCatching, so a failure is logged
 * through DashboardAnalytics and leaves no pages. The visibility flag is read outside runCatching
 * and throws on any null along its path. Each page gets secondary click analytics and an animation
 * flag, set by comparing its donut with the previous kept one.
 */
package com.zaltelor.mobile.dashboard.donut

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.domain.model.SecondaryDonut
import com.zaltelor.mobile.dashboard.presentation.view.data.DefaultDonutDrawSettings
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutTextViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutViewData
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

class SecondaryDonutMapper(
    private val dashboardAnalytics: DashboardAnalytics
) {
    fun toSecondaryDonutViewData(dashboardData: DashboardData): SecondaryDonutViewData {
        // Unlike secondaryPages, secondaryDonutVisible is read outside runCatching, so a null
        // configuration, uiConfiguration or flag throws out of this method.
        return SecondaryDonutViewData(
            secondaryPages = runCatching {
                mapSecondaryDonuts(dashboardData)
            }.onFailure {
                dashboardAnalytics.logError(it)
            }.getOrDefault(emptyList()),
            secondaryDonutVisible = dashboardData.dashboardConfiguration!!.uiConfiguration!!.secondaryDonutVisible!!,
            secondaryDonutDrawSettings = defaultDonutSettings(),
        )
    }

    private fun mapSecondaryDonuts(dashboardData: DashboardData): List<SecondaryDonutPage> {
        val analyticsPage = dashboardData.dashboardConfiguration!!.analytics!!
        // Holds the hash of the last kept donut, and equal hash codes count as the same donut.
        // Slides without a secondaryDonut are skipped before this updates. With slides A(X),
        // B(none), C(X), page C is compared with A and is not animated.
        var previousTemplateHashCode: Int? = null
        return dashboardData.dashboardConfiguration!!.slides!!
            .mapNotNull { template ->
                val secondaryDonut = template.secondaryDonut ?: return@mapNotNull null
                val templateHashCode = secondaryDonut.hashCode()
                val templateAnalytics = template.analytics!!
                val analyticsData = dashboardAnalytics.buildSecondaryDonutAnalytics(
                    analyticsPage,
                    templateAnalytics
                )

                // Animate only when the donut differs from the previous slide's one
                val animationEnabled =
                    previousTemplateHashCode == null || previousTemplateHashCode != templateHashCode
                previousTemplateHashCode = templateHashCode

                buildSecondaryDonut(secondaryDonut, analyticsData, animationEnabled)
            }
    }

    private fun defaultDonutSettings(): DonutSegment {
        return DefaultDonutDrawSettings(isDrawSecondaryArc = true)
    }

    private fun buildSecondaryDonut(
        secondaryDonut: SecondaryDonut,
        analyticsData: Map<String, String>,
        animationEnabled: Boolean,
    ): SecondaryDonutPage {
        // primaryLabel and destination are required; a null throws, and through runCatching that
        // drops all secondary pages.
        return SecondaryDonutTextViewData(
            text = secondaryDonut.primaryLabel!!,
            destination = secondaryDonut.destination!!,
            clickAnalyticsData = analyticsData,
            isAnimated = animationEnabled
        )
    }
}
