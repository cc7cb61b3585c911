/*
 * Mutable section text and SearchListItemData entries, all nullable with null defaults.
 */
package com.zaltelor.mobile.creditreport.model

data class SearchListData(
    var title: String? = null,
    var description: String? = null,
    var noItemsMessage: String? = null,
    var items: List<SearchListItemData>? = null,
)
