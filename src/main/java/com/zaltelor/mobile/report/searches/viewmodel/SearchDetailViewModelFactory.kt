/*
 * Builds SearchDetailViewModel instances from the three injected dependencies for a
 * ViewModelProvider.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapper

class SearchDetailViewModelFactory(
    private val useCase: ReportSearchGroups,
    private val mapper: SearchMapper,
    private val reportAnalytics: ReportAnalytics
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so requesting ViewModel itself yields a
            // SearchDetailViewModel. Any other class, such as SearchesViewModel, throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(SearchDetailViewModel::class.java) -> SearchDetailViewModel(
                useCase,
                mapper,
                reportAnalytics
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
