/*
 * Detail entry that names a month, with a flag that requests spacing.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchMonthViewData(
    override val identifier: Long,
    val monthName: String,
    val addSpacing: Boolean
) : SearchViewItem()
