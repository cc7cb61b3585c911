package com.zaltelor.mobile.dashboard.presentation.view.data

import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

/**
 * View data model for tertiary donut
 */
data class TertiaryDonutViewData(
    val tertiaryDonutVisible: Boolean,
    val tertiaryDonutDrawSettings: DonutSegment,
    val tertiaryPage: TertiaryDonutPage
)
