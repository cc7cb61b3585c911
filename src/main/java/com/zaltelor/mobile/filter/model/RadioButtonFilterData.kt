/*
 * The radio-button kind of FilterData: a titled list of options, the current selection held as a
 * nullable string, and nullable flags for the results and filters pages.
 */
package com.zaltelor.mobile.filter.model

data class RadioButtonFilterData(
    val id: String,
    val title: String,
    val options: List<RadioButtonFilterOptionData>,
    val value: String?,
    override val displayOnResultsListPage: Boolean?,
    val displayOnFiltersPage: Boolean?
) : FilterData()
