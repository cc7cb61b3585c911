/*
 * Sends filter analytics events to Segment, with parameters built from filter view data. The
 * ExperimentFlags optimised-refine check picks which events fire. When it is off, per-filter
 * "fe_filter_applied" events fire and updates send only a result count as "fe_filter_updated".
 * When it is on, no applied event is sent, and "fe_offers_filter_updated" carries before and after
 * counts, applied and previously-filtered flags, and one key per active filter. Every event starts
 * from BaseOffersAnalytics.buildParams.
 */
package com.zaltelor.mobile.offers.filter.analytics

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.CheckboxListViewData
import com.zaltelor.mobile.filters.viewdata.FilterItem
import com.zaltelor.mobile.filters.viewdata.RadioButtonListViewData
import com.zaltelor.mobile.filters.viewdata.SortingViewData
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData
import com.zaltelor.mobile.offers.analytics.BaseOffersAnalytics
import com.zaltelor.mobile.offers.analytics.toYesNo
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags

class OffersFilterTracker(
    private val segment: SegmentWrapper,
    devAnalytics: CrashReporter,
    private val offersExperimentService: ExperimentFlags
) : BaseOffersAnalytics(segment, devAnalytics, offersExperimentService) {

    fun trackFilterApplied(
        verticalId: String,
        jobId: String,
        numberOfResults: Int,
        component: AbstractFilterViewData
    ) {
        // When optimised refine is on, this method sends nothing, because that mode reports
        // filters through trackFilterUpdated instead.
        if (!offersExperimentService.isOptimisedRefine()) {
            val params = BaseOffersAnalytics.buildParams(verticalId, jobId, null)
            params["number_of_results"] = numberOfResults.toString()
            // Throws IllegalArgumentException for any filter that is not checkbox, radio-list or
            // toggle, so nothing is tracked for such a filter.
            params["filter_type"] = filterTypeName(component)
            params["filter_id"] = component.id
            params["filter_value"] = filterValue(component)
            segment.track("fe_filter_applied", params)
        }
    }

    fun trackFilterReset(
        verticalId: String,
        jobId: String
    ) {
        // Shares the cleared-event path of the base class, passing "reset" as its reason string.
        trackFilterCleared(verticalId, jobId, "reset")
    }

    fun trackFilterUpdated(
        verticalId: String,
        jobId: String,
        resultsBeforeFiltering: Int,
        resultsAfterFiltering: Int,
        filterSideEffects: List<FilterItem>?,
        previouslyAppliedFilters: Map<String, Any?>
    ) {
        val params = BaseOffersAnalytics.buildParams(verticalId, jobId, null)
        // The flag decides both the event name and which parameters are sent.
        if (offersExperimentService.isOptimisedRefine()) {
            params["number_of_results_before_filtering"] = resultsBeforeFiltering.toString()
            params["number_of_results_after_filtering"] = resultsAfterFiltering.toString()
            // Comes out as "false" when filterSideEffects is null or no item is active.
            params["filter_applied"] = hasSelectedFilter(filterSideEffects).toString()
            params["previously_filtered"] = hasPreviouslyAppliedFilter(previouslyAppliedFilters).toString()
            // A null list adds no per-filter keys. Each active filter adds its own id as the key,
            // so a later item with the same id overwrites an earlier one.
            filterSideEffects?.forEach { filterItem ->
                val param = when (filterItem) {
                    is ToggleFilterViewData -> toggleFilterPair(filterItem)
                    is CheckboxListViewData -> checkboxFilterPair(filterItem)
                    is RadioButtonListViewData -> radioFilterPair(filterItem)
                    is SortingViewData -> {
                        // Sorting goes under the fixed key "sorted_by" rather than under the
                        // filter's id. It returns null so the pair step below adds nothing more
                        // for it.
                        params["sorted_by"] = filterItem.sortedBy
                        null
                    }
                }
                param?.let { (key, value) ->
                    params[key] = value
                }
            }
            segment.track("fe_offers_filter_updated", params)
        } else {
            // In this mode only the after-filtering count is sent, and resultsBeforeFiltering,
            // filterSideEffects and previouslyAppliedFilters are ignored.
            params["number_of_results"] = resultsAfterFiltering.toString()
            segment.track("fe_filter_updated", params)
        }
    }

    /**
     * A checkbox list gives the checked option ids joined by commas. For example, with a and c
     * checked and b unchecked, the result is "a,c", and it is "" when none are checked. A radio
     * list gives the id of its first checked option, and first throws NoSuchElementException if
     * none is checked.
     */
    fun filterValue(component: AbstractFilterViewData): String {
        return when (component) {
            is ToggleFilterViewData -> toYesNo(component.value)
            is CheckboxListViewData -> buildString {
                component.options.forEach { child ->
                    if (child.checked) {
                        append(child.id)
                        append(",")
                    }
                }
                // Drop the trailing separator
                if (isNotEmpty()) {
                    // Removes the comma appended after the last id. The isNotEmpty guard keeps
                    // this from running on an empty builder.
                    setLength(length - 1)
                }
            }
            is RadioButtonListViewData -> component.options.first { it.checked }.id
        }
    }

    private fun filterTypeName(filter: AbstractFilterViewData): String {
        return when (filter) {
            is CheckboxListViewData -> "checkbox"
            is RadioButtonListViewData -> "radio-list"
            is ToggleFilterViewData -> "toggle"
            else -> throw IllegalArgumentException("Unmatched filter type")
        }
    }

    /**
     * Returns false for a null list. any stops at the first active item, so an unhandled type
     * throws only if no earlier item was active.
     */
    private fun hasSelectedFilter(filterSideEffects: List<FilterItem>?): Boolean =
        filterSideEffects?.any { filterItem ->
            when (filterItem) {
                is ToggleFilterViewData -> filterItem.value
                is CheckboxListViewData -> filterItem.options.any { it.checked }
                is SortingViewData -> false
                is RadioButtonListViewData -> filterItem.options.any { it.checked }
                else -> throw NotImplementedError("Filter type not handled")
            }
        } ?: false

    // Every entry is checked, so an unsupported value type always fails
    private fun hasPreviouslyAppliedFilter(previouslySelectedFilters: Map<String, Any?>): Boolean {
        // An empty map returns false. A null value reaches the else branch and throws.
        var hasApplied = false
        previouslySelectedFilters.forEach { (_, value) ->
            val applied = when (value) {
                is Boolean -> value
                is List<*> -> value.isNotEmpty()
                is String -> value.isNotEmpty()
                else -> throw NotImplementedError("Filter type not handled")
            }
            // The loop does not stop at the first applied entry, so every value is still
            // type-checked.
            if (applied) {
                hasApplied = true
            }
        }
        return hasApplied
    }

    /**
     * If no option is checked, the result is null and the filter adds no key.
     */
    private fun radioFilterPair(filter: RadioButtonListViewData): Pair<String, String>? =
        filter.options.firstOrNull { it.checked }?.let { option ->
            filter.id to option.id
        }

    private fun toggleFilterPair(filter: ToggleFilterViewData): Pair<String, String>? =
        if (filter.value) {
            // Only reached when value is true, so the value sent is always "true".
            filter.id to filter.value.toString()
        } else {
            null
        }

    private fun checkboxFilterPair(filter: CheckboxListViewData): Pair<String, String>? {
        // Unlike filterValue, this keeps the trailing comma. For example, checked a and c give
        // "a,c,".
        val builder = StringBuilder().apply {
            filter.options.forEach { option ->
                if (option.checked) {
                    append(option.id)
                    append(",")
                }
            }
        }
        // No checked options leaves the builder empty, so the filter is omitted rather than sent
        // as an empty string.
        return if (builder.isNotEmpty()) {
            filter.id to builder.toString()
        } else {
            null
        }
    }
}
