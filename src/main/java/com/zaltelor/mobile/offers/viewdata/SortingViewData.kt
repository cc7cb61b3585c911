/*
 * The sortedBy string is held as given, without checks against the option ids.
 */
package com.zaltelor.mobile.offers.viewdata

data class SortingViewData(
    val options: List<SortingOptionsViewData>,
    val url: String,
    val sortedBy: String
)
