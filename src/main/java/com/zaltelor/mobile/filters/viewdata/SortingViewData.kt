package com.zaltelor.mobile.filters.viewdata

/**
 * The sorting choice at the top of the filter page.
 */
data class SortingViewData(
    val sortingOptions: List<SortingOptionViewData>,
    val sortedBy: String
) : FilterItem()
