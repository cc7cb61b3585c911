/*
 * Lets a ViewModelProvider build CorrectionsViewModel with the source, mapper and analytics passed
 * to this factory.
 */
package com.zaltelor.mobile.report.corrections.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapper

class CorrectionsViewModelFactory(
    private val useCase: CorrectionsSource,
    private val mapper: CorrectionsMapper,
    private val reportAnalytics: ReportAnalytics
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The check passes for CorrectionsViewModel or any of its supertypes, and the unchecked
        // cast to T relies on it. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CorrectionsViewModel::class.java)) {
            return CorrectionsViewModel(useCase, mapper, reportAnalytics) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
