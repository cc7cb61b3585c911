/*
 * Screen contract: the view observes viewData, which carries Loading, Data or Error resources, and
 * calls the two inputs to load content and record analytics.
 */
package com.zaltelor.mobile.report.corrections.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData

interface CorrectionsContract {

    // Outputs
    val viewData: LiveData<Resource<ReportCorrectionsViewData>>

    // Inputs
    fun loadCorrections()

    fun trackScreen()
}
