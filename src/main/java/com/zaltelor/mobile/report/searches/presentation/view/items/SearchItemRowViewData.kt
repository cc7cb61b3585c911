/*
 * Detail entry with a date, title and value, plus flags that request a divider and spacing.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchItemRowViewData(
    override val identifier: Long,
    val date: String,
    val title: String,
    val value: String,
    val addDivider: Boolean,
    val addSpacing: Boolean
) : SearchViewItem()
