package com.zaltelor.mobile.offers.results.filter.mapping

import javax.inject.Inject
import com.zaltelor.mobile.filters.viewdata.CheckboxListViewData
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.FilterInteraction
import com.zaltelor.mobile.filters.viewdata.RadioButtonListViewData
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData

/**
 * Builds the map of selected filters to submit, keyed by the id of each filter.
 *
 * ie. { "requested_filter_id" : option_id }
 *
 * The filter the user just interacted with takes its value from the incoming [FilterInteraction].
 * Every other filter keeps the state currently shown in the view data (checked checkbox options,
 * toggle value, checked radio option).
 */
class FilterSelectionMapper @Inject constructor() {

    private fun collectSelectedValues(
        checkbox: CheckboxListViewData,
        interaction: FilterInteraction
    ): MutableList<String> {
        val collect = mutableListOf<String>()

        // A checkbox was the current action. All other checkbox selections are ignored. Use the option ids for
        // only this filter
        if (checkbox.id == interaction.filterId) {
            // The cast is unchecked: a non-list value fails here, and a list of other element
            // types only fails later when an element is read as a String.
            collect.addAll(interaction.value as List<String>)
        } else {
            // A checkbox was not the current action, therefore use existing status of this one
            checkbox.options.filter { it.checked }.also { selected ->
                selected.forEach {
                    collect.add(it.id)
                }
            }
        }

        return collect
    }

    /**
     * A null list gives an empty map. Filters with nothing selected are left out of the map rather
     * than sent as empty or false.
     */
    fun buildSelectionMap(list: List<AbstractFilterViewData>?, interaction: FilterInteraction): Map<String, @JvmSuppressWildcards Any> {
        val selected = mutableMapOf<String, Any>()

        list?.forEach { item ->

            when (item) {
                is CheckboxListViewData -> {
                    // An empty checkbox selection drops the key, so unchecking the last option
                    // removes the filter from the submission.
                    collectSelectedValues(item, interaction).also {
                        if(it.isNotEmpty()) {
                            selected[item.id] = it
                        }
                    }
                }
                is ToggleFilterViewData -> {
                    val enabled = if (item.id == interaction.filterId) interaction.value else item.value
                    // Throws if the value is not a Boolean. Only a true toggle is submitted; false
                    // is the same as not filtering.
                    if (enabled as Boolean) {
                        selected[item.id] = enabled
                    }
                }
                is RadioButtonListViewData -> {
                    if (item.id == interaction.filterId) {
                        // The interaction value is stored as-is, whatever its type, unlike the
                        // checkbox and toggle branches.
                        selected[item.id] = interaction.value
                    } else {
                        // Only the first checked option is kept, so a single id is submitted even
                        // if several are checked.
                        item.options.firstOrNull { it.checked }?.also {
                            selected[item.id] = it.id
                        }
                    }
                }
            }
        }


        return selected
    }

}
