/*
 * Declares how fetched filter results become screen view data, either a whole results payload at
 * once or a single filter at a time.
 */
package com.zaltelor.mobile.offers.results.filter.mapping

import com.zaltelor.mobile.filter.model.FilterData
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.FilterViewData

interface FilterViewMapper {
    fun mapResultData(results: ResultsData): FilterViewData

    fun mapFilterData(filterData: FilterData): AbstractFilterViewData
}
