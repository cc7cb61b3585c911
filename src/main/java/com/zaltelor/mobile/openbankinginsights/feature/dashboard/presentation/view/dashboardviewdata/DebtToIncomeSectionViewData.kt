/*
 * Carries the debt-to-income section's title, a whole-number percentage with its description text,
 * the legend entries and a required insight banner.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata

import com.zaltelor.mobile.design.report.banner.IconBannerViewData

data class DebtToIncomeSectionViewData(
    val sectionTitle: String,
    val percentage: Int,
    val percentageDescription: String,
    val legendItems: List<LegendItemViewData>,
    val insightViewData: IconBannerViewData,
    val hasAccountsExpired: Boolean
)
