/*
 * Event requesting that a deeplink destination be opened, tagged with its source.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

data class OpenDeeplink(
    val destination: String,
    val source: String
) : DebtOverviewCategoryEvent()
