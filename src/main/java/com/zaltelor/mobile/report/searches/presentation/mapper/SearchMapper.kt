package com.zaltelor.mobile.report.searches.presentation.mapper

import com.zaltelor.mobile.creditreport.model.SearchesGroup
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData

/**
 * Turns a SearchesGroup into the detail screen's view data.
 */
internal interface SearchMapper {
    fun map(data: SearchesGroup): SearchDetailViewData
}
