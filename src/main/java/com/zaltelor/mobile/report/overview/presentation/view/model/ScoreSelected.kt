/*
 * OverviewEntry carrying a selected score together with its change value.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal data class ScoreSelected(
    val selectedScore: Int,
    val scoreChange: Int,
) : OverviewEntry()
