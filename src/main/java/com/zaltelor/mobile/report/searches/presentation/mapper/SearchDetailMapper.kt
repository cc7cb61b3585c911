/*
 * Declares the conversion from searches data to the view data for the searches screen.
 */
package com.zaltelor.mobile.report.searches.presentation.mapper

import com.zaltelor.mobile.creditreport.model.SearchesData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchesViewData

interface SearchDetailMapper {
    fun map(data: SearchesData): SearchesViewData
}
