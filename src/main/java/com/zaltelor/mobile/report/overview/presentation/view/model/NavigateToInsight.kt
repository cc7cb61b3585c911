/*
 * Overview entry that asks to open the insight with the given id.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class NavigateToInsight(val insightId: String) : OverviewEntry()
