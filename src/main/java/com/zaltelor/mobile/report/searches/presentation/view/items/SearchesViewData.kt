/*
 * Bundles the search list entries with the header text and toolbar title.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchesViewData(
    val data: List<SearchItem>,
    val headerText: String,
    val toolbarTitle: String
)
