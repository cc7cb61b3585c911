/*
 * Search list entry for one past search, with its date, provider and type, plus two boolean layout
 * flags.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchHistoryItem(
    override val identifier: Long,
    val date: String,
    val provider: String,
    val type: String,
    val multipleSearches: Boolean,
    val addBottomSpacing: Boolean
) : SearchItem()
