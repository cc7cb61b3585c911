/*
 * Builds SearchesViewModel instances from the three injected dependencies for a ViewModelProvider.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.data.ReportSearches
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapper

class SearchesViewModelFactory(
    private val useCase: ReportSearches,
    private val mapper: SearchDetailMapper,
    private val reportAnalytics: ReportAnalytics
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches SearchesViewModel or any supertype such as ViewModel. Any other class, such
            // as SearchDetailViewModel, throws IllegalArgumentException.
            modelClass.isAssignableFrom(SearchesViewModel::class.java) -> SearchesViewModel(
                useCase,
                mapper,
                reportAnalytics
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
