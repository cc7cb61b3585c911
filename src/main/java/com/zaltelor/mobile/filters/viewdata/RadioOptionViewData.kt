package com.zaltelor.mobile.filters.viewdata

/**
 * One choice of a radio button filter.
 */
data class RadioOptionViewData(
    val id: String,
    val label: String,
    val checked: Boolean,
    val remainingOffers: Int,
    val enabled: Boolean
)
