/*
 * Assembles the full results view data from a ResultsData response by delegating components,
 * toggles, section header, help content and filter views to injected mappers. Experiment flags
 * from the response are handed to ExperimentFlags before anything else, ahead of the
 * isOptimisedRefine checks that decide how filters are read. Filters are reduced to an id-to-value
 * map of current selections, and the first filter shown on the results list becomes the promoted
 * toggle.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.filter.model.CheckboxFilterData
import com.zaltelor.mobile.filter.model.ExperimentData
import com.zaltelor.mobile.filter.model.FilterData
import com.zaltelor.mobile.filter.model.RadioButtonFilterData
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.filter.model.SortingData
import com.zaltelor.mobile.filter.model.SortingOptionsData
import com.zaltelor.mobile.filter.model.ToggleFilterData
import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.viewdata.ResultsViewData
import com.zaltelor.mobile.offers.viewdata.SortingOptionsViewData
import com.zaltelor.mobile.offers.viewdata.SortingViewData

class OffersResultsMapper(
    private val refineMapper: SectionHeaderMapper,
    private val toggleMapper: FilterOptionMapper,
    private val componentsMapper: ResultsComponentBuilder,
    private val filterViewDataMapper: FilterViewMapper,
    private val helpViewDataMapper: VerticalWebContentMapper,
    private val offersExperimentService: ExperimentFlags
) {
    fun mapResults(data: ResultsData): ResultsViewData {
        // Runs before the builder below, so the flags are stored before hasActiveFilters and
        // isToggleSelected query isOptimisedRefine.
        saveExperiments(data.experiments)
        return ResultsViewData(
            components = componentsMapper.buildResultSections(
                data.results,
                data.metadata,
                data.crossSell,
                data.ineligibleOffers
            ),
            toggles = toggleMapper.mapFilters(data.metadata.toggle),
            refineData = refineMapper.mapSectionHeader(data.metadata.refine, data.metadata.vertical),
            verticalName = data.metadata.vertical.name,
            filterUrl = data.metadata.filterUrl?.url,
            helpContent = helpViewDataMapper.toWebContent(overseerVerticalId = data.metadata.vertical.overseerVerticalId),
            filters = buildFilterMap(data.filters),
            promotedFilter = findToggleFilter(data.filters),
            sorting = data.sorting?.mapComponentGroup(),
            additionalFiltersAvailable = hasActiveFilters(data),
            overseerVerticalId = data.metadata.vertical.overseerVerticalId
        )
    }

    /**
     * Under optimised refine, any non-null filter list counts. Otherwise a filter URL is needed
     * and some filter must be hidden from the results list: 3 filters with 1 shown there gives 1
     * != 3, so true. With filters null, both sizes are null and the result is false.
     */
    private fun hasActiveFilters(data: ResultsData): Boolean =
        if (offersExperimentService.isOptimisedRefine()) {
            data.filters != null
        } else {
            data.metadata.filterUrl?.url != null && data.filters?.filter { it.displayOnResultsListPage == true }?.size != data.filters?.size
        }

    /**
     * Pairs each experiment id with its variant; toMap keeps the last variant when an id repeats,
     * and a null list passes null to setFlags.
     */
    private fun saveExperiments(experiments: List<ExperimentData>?) {
        offersExperimentService.setFlags(
            experiments?.map { it.experimentId to it.variant }
                ?.toMap()
        )
    }

    /**
     * Checkbox and radio filters contribute only a non-null value, and toggles only when selected;
     * other filter types are ignored. A repeated id overwrites the earlier entry, and null filters
     * give an empty map.
     */
    private fun buildFilterMap(filters: List<FilterData>?): MutableMap<String, Any> {
        val filterMap = hashMapOf<String, Any>()
        filters?.forEach { filter ->
            when (filter) {
                is CheckboxFilterData -> filter.values?.let { filterMap[filter.id] = it }
                is ToggleFilterData -> {
                    if (isToggleSelected(filter)) {
                        filterMap[filter.id] = filter.value
                    }
                }

                is RadioButtonFilterData -> filter.value?.let { filterMap[filter.id] = it }
                else -> Unit
            }
        }
        return filterMap
    }

    /**
     * Optimised refine uses the toggle value alone; otherwise the toggle must also be flagged for
     * the filters page, and a null flag counts as false.
     */
    private fun isToggleSelected(toggle: ToggleFilterData) = if (offersExperimentService.isOptimisedRefine()) {
        toggle.value
    } else {
        toggle.displayOnFiltersPage == true && toggle.value
    }

    /**
     * Maps the first filter marked for the results list through FilterViewMapper and casts it to a
     * toggle view; if no filter is marked, the result is null.
     */
    private fun findToggleFilter(filters: List<FilterData>?): ToggleFilterViewData? {
        val data = filters?.firstOrNull { item -> item.displayOnResultsListPage == true }
        return if (data != null) {
            filterViewDataMapper.mapFilterData(data) as ToggleFilterViewData
        } else {
            null
        }
    }

    private fun SortingData.mapComponentGroup() = SortingViewData(
        options = options.map { option -> option.mapComponentItem() },
        url = url,
        sortedBy = sortedBy
    )

    private fun SortingOptionsData.mapComponentItem() = SortingOptionsViewData(
        id = id,
        label = label
    )
}
