package com.zaltelor.mobile.filters.viewdata

/**
 * The filter page: its rows and the number of offers the current choice leaves.
 */
data class FilterViewData(
    val filters: List<FilterItem>,
    val remainingOffers: Int
)
