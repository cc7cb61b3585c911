package com.zaltelor.mobile.dashboard.presentation.view.data

import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

/**
 * View data for secondary donut
 *
 * @param secondaryPages pages shown in the secondary donut
 */
data class SecondaryDonutViewData(
    val secondaryDonutVisible: Boolean,
    val secondaryDonutDrawSettings: DonutSegment,
    val secondaryPages: List<SecondaryDonutPage>
)
