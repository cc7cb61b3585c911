/*
 * One sort choice, pairing an id with its display label.
 */
package com.zaltelor.mobile.offers.viewdata

data class SortingOptionsViewData(
    val id: String,
    val label: String
)
