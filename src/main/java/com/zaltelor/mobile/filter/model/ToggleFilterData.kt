/*
 * Toggle filter as a FilterData subtype: current value, enabled flag, two remaining-offer counts
 * and nullable display flags for the results and filters pages.
 */
package com.zaltelor.mobile.filter.model

data class ToggleFilterData(
    val id: String,
    val title: String,
    val remainingOffersEnabled: Int,
    val remainingOffersDisabled: Int,
    val isEnabled: Boolean,
    val value: Boolean,
    override val displayOnResultsListPage: Boolean?,
    val displayOnFiltersPage: Boolean?,
) : FilterData()
