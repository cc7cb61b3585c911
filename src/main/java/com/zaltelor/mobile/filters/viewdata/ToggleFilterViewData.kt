package com.zaltelor.mobile.filters.viewdata


/**
 * An on/off filter, with the number of offers left either way.
 */
data class ToggleFilterViewData(
    override val id: String,
    val isDisplayOnResultsListPage: Boolean,
    override val isDisplayOnFiltersPage: Boolean,
    override val title: String,
    val remainingOffersOn: Int,
    val remainingOffersOff: Int,
    val enabled: Boolean,
    val value: Boolean
) : AbstractFilterViewData()
