package com.zaltelor.mobile.filters.viewdata

/**
 * One choice of a checkbox filter.
 */
data class CheckboxOptionViewData(
    val id: String,
    val label: String,
    val checked: Boolean,
    val remainingOffers: Int,
    val enabled: Boolean
)
