package com.zaltelor.mobile.filters.viewdata


/**
 * A filter of several choices, one of which is chosen.
 */
data class RadioButtonListViewData(
    override val id: String,
    val isExpanded: Boolean,
    override val isDisplayOnFiltersPage: Boolean,
    override val title: String,
    val options: List<RadioOptionViewData>
) : AbstractFilterViewData()
