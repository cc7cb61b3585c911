package com.zaltelor.mobile.filters.viewdata

/**
 * A change the user made to one filter of the filter page: its id and the new value (a toggle's
 * Boolean, a radio option's id or the checked options' ids).
 */
data class FilterInteraction(
    val filterId: String,
    val value: Any
)
