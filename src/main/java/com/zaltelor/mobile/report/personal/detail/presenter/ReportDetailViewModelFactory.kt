/*
 * Builds ReportDetailViewModel instances from the repository, mapper and analytics it was given,
 * for a ViewModelProvider to use.
 */
package com.zaltelor.mobile.report.personal.detail.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.report.personal.presentation.detail.mapper.ReportDetailMapper

class ReportDetailViewModelFactory(
    private val useCase: DetailRepository,
    private val mapper: ReportDetailMapper,
    private val reportAnalytics: ReportAnalytics
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ReportDetailViewModel itself or any supertype such as ViewModel, which is why
        // the unchecked cast holds; every other class reaches the throw below.
        if (modelClass.isAssignableFrom(ReportDetailViewModel::class.java)) {
            return ReportDetailViewModel(useCase, mapper, reportAnalytics) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
