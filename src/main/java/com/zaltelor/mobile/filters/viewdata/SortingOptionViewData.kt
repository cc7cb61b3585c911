/*
 * One entry of the sorting choice: an id and its display label.
 */
package com.zaltelor.mobile.filters.viewdata

data class SortingOptionViewData(
    val id: String,
    val label: String
)
