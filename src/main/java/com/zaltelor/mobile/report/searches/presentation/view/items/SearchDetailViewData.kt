/*
 * Pairs a section title with the month and row entries listed under it.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchDetailViewData(
    val sectionTitle: String,
    val items: List<SearchViewItem>
)
