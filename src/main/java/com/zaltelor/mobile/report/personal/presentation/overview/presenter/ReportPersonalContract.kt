/*
 * Defines what a personal-report screen can ask of its presenter: start loading, record a screen
 * view and react to user actions. The screen observes two LiveData streams, one holding the
 * report's load state as a Resource and one carrying one-off events wrapped in Event.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.presenter

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionType
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalEvent
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalViewData

interface ReportPersonalContract {
    fun loadReport()

    fun trackView()
    val viewState: LiveData<Event<ReportPersonalEvent>>
    val viewData: LiveData<Resource<ReportPersonalViewData>>
    fun onAction(actionType: ActionType)
}
