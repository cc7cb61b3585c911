/*
 * Declares what the personal report detail screen's presenter offers the view: an observable
 * wrapped load state, plus calls to start loading, record a screen view and reload.
 */
package com.zaltelor.mobile.report.personal.detail.presenter

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.report.personal.presentation.detail.view.data.ReportPersonalDetailViewData

/**
 * Presenter Infrastructure for the Personal Report Detail Screen.
 *
 */
interface ReportDetailContract {
    val viewData: LiveData<Resource<ReportPersonalDetailViewData>>

    fun init(type: DetailType, reportId: Long)
    fun trackView()
    fun retry()
}
