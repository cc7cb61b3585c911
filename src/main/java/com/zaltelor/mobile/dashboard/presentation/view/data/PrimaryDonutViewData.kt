package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Data model for donut view
 *
 * @param primaryDonutPages sealed class hierarchy type
 */
data class PrimaryDonutViewData(
    val primaryDonutPages: List<PrimaryDonutPage>,
    val hasPassedFtw: Boolean
)
