package com.zaltelor.mobile.filters.viewdata

/**
 * The sort option the user chose on the filter page.
 */
data class SortingInteraction(val sortingId: String)
