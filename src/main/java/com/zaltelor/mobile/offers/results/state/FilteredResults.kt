/*
 * Results state holding loaded results data plus selected filter values by key.
 */
package com.zaltelor.mobile.offers.results.state

import com.zaltelor.mobile.filter.model.ResultsData

internal class FilteredResults(
    val resultsData: ResultsData,
    val selectedFilters: Map<String, Any>
) : ResultsState()
