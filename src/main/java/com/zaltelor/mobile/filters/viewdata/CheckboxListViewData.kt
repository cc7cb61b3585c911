package com.zaltelor.mobile.filters.viewdata


/**
 * A filter of several choices, any number of which may be ticked.
 */
data class CheckboxListViewData(
    override val id: String,
    val isExpanded: Boolean,
    override val isDisplayOnFiltersPage: Boolean,
    override val title: String,
    val options: List<CheckboxOptionViewData>
) : AbstractFilterViewData()
