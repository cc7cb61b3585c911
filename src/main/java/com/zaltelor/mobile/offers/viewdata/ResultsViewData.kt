/*
 * Immutable results-screen snapshot: components nests ViewData lists, alongside toggles, filters,
 * sorting, refine data, help content and the vertical id.
 */
package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData

/**
 * Constructor calls that omit currentToggle get 0 and scrollToTop true; copy() keeps existing
 * values.
 */
data class ResultsViewData(
    val components: List<List<ViewData>>,
    val toggles: List<ToggleViewData>,
    val refineData: RefineViewData?,
    val verticalName: String?,
    val filterUrl: String?,
    val helpContent: WebContent?,
    val currentToggle: Int = 0,
    val scrollToTop: Boolean = true,
    val filters: Map<String, Any>,
    val promotedFilter: ToggleFilterViewData?,
    val sorting: SortingViewData?,
    val additionalFiltersAvailable: Boolean,
    val overseerVerticalId: String,
)
