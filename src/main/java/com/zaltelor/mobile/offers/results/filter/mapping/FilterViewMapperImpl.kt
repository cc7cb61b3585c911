/*
 * Turns fetched ResultsData into the FilterViewData the filter screen shows. Each FilterData
 * becomes a checkbox, toggle or radio item. Items not marked for the filters page are dropped, and
 * a sorting item may be put first. The optimised-refine experiment flag decides both whether the
 * sorting item is added and whether toggles are always shown.
 */
package com.zaltelor.mobile.offers.results.filter.mapping

import com.zaltelor.mobile.filter.model.CheckboxFilterData
import com.zaltelor.mobile.filter.model.CheckboxFilterOptionData
import com.zaltelor.mobile.filter.model.FilterData
import com.zaltelor.mobile.filter.model.RadioButtonFilterData
import com.zaltelor.mobile.filter.model.RadioButtonFilterOptionData
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.filter.model.SortingData
import com.zaltelor.mobile.filter.model.ToggleFilterData
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.filters.viewdata.CheckboxListViewData
import com.zaltelor.mobile.filters.viewdata.CheckboxOptionViewData
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.FilterItem
import com.zaltelor.mobile.filters.viewdata.FilterViewData
import com.zaltelor.mobile.filters.viewdata.RadioButtonListViewData
import com.zaltelor.mobile.filters.viewdata.RadioOptionViewData
import com.zaltelor.mobile.filters.viewdata.SortingOptionViewData
import com.zaltelor.mobile.filters.viewdata.SortingViewData
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData

class FilterViewMapperImpl(offersExperimentService: ExperimentFlags) : FilterViewMapper {

    private val experimentService = offersExperimentService

    override fun mapResultData(results: ResultsData): FilterViewData {
        // A missing remaining-offers count is shown as 0.
        return FilterViewData(
            filters = buildComponents(results.sorting, results.filters),
            remainingOffers = results.remainingOffers ?: 0
        )
    }

    override fun mapFilterData(filterData: FilterData): AbstractFilterViewData {
        // There is no else branch, so every FilterData subtype needs its own branch here.
        return when (filterData) {
            is CheckboxFilterData -> {
                // Checkbox and radio lists are always marked for the filters page and start
                // collapsed, so buildComponents can only drop toggles.
                CheckboxListViewData(
                    id = filterData.id,
                    isExpanded = false,
                    isDisplayOnFiltersPage = true,
                    title = filterData.title,
                    options = buildOptions(filterData.options, filterData.values)
                )
            }
            is ToggleFilterData -> {
                // A null displayOnResultsListPage counts as false; filters-page visibility comes
                // from isOptionEnabled.
                ToggleFilterViewData(
                    id = filterData.id,
                    isDisplayOnResultsListPage = filterData.displayOnResultsListPage ?: false,
                    isDisplayOnFiltersPage = isOptionEnabled(filterData),
                    title = filterData.title,
                    remainingOffersOn = filterData.remainingOffersEnabled,
                    remainingOffersOff = filterData.remainingOffersDisabled,
                    enabled = filterData.isEnabled,
                    value = filterData.value
                )
            }
            is RadioButtonFilterData -> RadioButtonListViewData(
                id = filterData.id,
                isExpanded = false,
                isDisplayOnFiltersPage = true,
                title = filterData.title,
                options = buildRangeOptions(filterData.options, filterData.value)
            )
        }
    }

    /**
     * An option is checked when its id is in selected, e.g. options a and b with selected ["b"]
     * check only b; a null selected list leaves every option unchecked.
     */
    private fun buildOptions(
        list: List<CheckboxFilterOptionData>,
        selected: List<String>?
    ) = list.map {
        CheckboxOptionViewData(
            id = it.id,
            label = it.label,
            checked = if (selected != null) {
                selected.contains(it.id)
            } else {
                false
            },
            remainingOffers = it.remainingOffers,
            enabled = it.isEnabled
        )
    }

    /**
     * Keeps the incoming filter order. When filters is null, the early return skips
     * addSortComponent, so no sorting item appears even if sorting data exists.
     */
    private fun buildComponents(sorting: SortingData?, filters: List<FilterData>?): List<FilterItem> {
        return if (filters == null) {
            return listOf()
        } else {
            mutableListOf<FilterItem>().apply {
                filters.forEach {
                    val filter = mapFilterData(it)
                    if (filter.isDisplayOnFiltersPage) add(filter)
                }
            }.run { addSortComponent(this, sorting) }
        }
    }

    /**
     * Radio options have one selected value: only an option whose id equals selected is checked,
     * and a null value checks none.
     */
    private fun buildRangeOptions(
        list: List<RadioButtonFilterOptionData>,
        selected: String?
    ) = list.map {
        RadioOptionViewData(
            id = it.id,
            label = it.label,
            checked = selected == it.id,
            remainingOffers = it.remainingOffers,
            enabled = it.isEnabled
        )
    }

    /**
     * With the flag on and sorting present, the sorting item goes in at index 0 of the same list,
     * ahead of all filters; otherwise the list is returned unchanged.
     */
    private fun addSortComponent(list: MutableList<FilterItem>, sorting: SortingData?) = if (experimentService.isOptimisedRefine() && sorting != null) {
        list.apply {
            add(
                0,
                SortingViewData(
                    sortingOptions = sorting.options.map {
                        SortingOptionViewData(
                            id = it.id,
                            label = it.label
                        )
                    },
                    sortedBy = sorting.sortedBy
                )
            )
        }
    } else { list }

    /**
     * With the flag on, every toggle is shown on the filters page; otherwise only toggles whose
     * displayOnFiltersPage is exactly true are shown, and null counts as false.
     */
    private fun isOptionEnabled(filterData: ToggleFilterData): Boolean {
        return if (experimentService.isOptimisedRefine()) {
            true
        } else {
            filterData.displayOnFiltersPage == true
        }
    }
}
