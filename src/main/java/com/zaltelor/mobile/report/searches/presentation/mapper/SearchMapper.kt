/*
 * Declares the conversion from grouped searches data to the search detail view data.
 */
package com.zaltelor.mobile.report.searches.presentation.mapper

import com.zaltelor.mobile.creditreport.model.SearchesGroupData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData

interface SearchMapper {
    fun map(data: SearchesGroupData): SearchDetailViewData
}
