/*
 * OverviewEntry carrying a single non-null category id string.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal data class NavigateToDebtOverview(
    val categoryId: String
) : OverviewEntry()
