/*
 * Checkbox filter as a FilterData subtype, with its option list, nullable values and nullable
 * page-display flags.
 */
package com.zaltelor.mobile.filter.model

data class CheckboxFilterData(
    val id: String,
    val title: String,
    val options: List<CheckboxFilterOptionData>,
    val values: List<String>?,
    override val displayOnResultsListPage: Boolean?,
    val displayOnFiltersPage: Boolean?,
) : FilterData()
