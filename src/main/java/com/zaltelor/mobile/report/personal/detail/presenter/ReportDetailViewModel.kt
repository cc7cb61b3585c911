/*
 * Loads one report detail and publishes its progress as Resource states for the screen. init
 * stores the detail type and report id, then loadData fetches from the repository, maps the result
 * using the type, and writes Loading, Data or Error into viewData. The stored type also picks the
 * analytics screen used by trackView and by failure tracking, so init must run before trackView or
 * retry.
 */
package com.zaltelor.mobile.report.personal.detail.presenter

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.k0.k.h.detail.DetailType.*
import com.zaltelor.mobile.report.personal.presentation.detail.mapper.ReportDetailMapper
import com.zaltelor.mobile.report.personal.presentation.detail.view.data.ReportPersonalDetailViewData

/**
 * ViewModel for the detail interface.
 */
class ReportDetailViewModel(
    private val useCase: DetailRepository,
    private val mapper: ReportDetailMapper,
    private val reportAnalytics: ReportAnalytics
) :
    DisposableViewModel(), ReportDetailContract {

    override val viewData = MutableLiveData<Resource<ReportPersonalDetailViewData>>()
    /**
     * Set only by init, so reading it earlier, as trackView or retry would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportType: DetailType
    private var reportId: Long = 0

    /**
     * Loading is emitted on subscribe, before any result arrives, so the screen shows progress on
     * the first load and on each retry; the subscription is handed to bind.
     */
    private fun loadData() {
        bind(
            useCase.fetchDetails(reportType, reportId)
                .map { mapper.map(it, reportType) }
                .doOnSubscribe { viewData.value = Resource.Loading() }
                .subscribe(::onSuccess, ::onError)
        )
    }

    private fun mapToAnalyticsPage(): ReportScreen {
        return when (reportType) {
            EMPLOYER -> ReportScreen.PERSONAL_EMPLOYER
            ELECTORAL_ROLL -> ReportScreen.PERSONAL_ELECTORAL_ROLL
            PROTECTIVE_REGISTRATION -> ReportScreen.PERSONAL_PROTECTION
            CONNECTIONS_AND_OTHER_NAMES -> ReportScreen.PERSONAL_CONNECTIONS
            PUBLIC_INFORMATION -> ReportScreen.PERSONAL_PUBLIC_INFORMATION
            // These two types have no analytics screen, so trackView or a failed load for them
            // throws here instead of tracking.
            PERSONAL_INFORMATION, TELEPHONE_NUMBER ->
                throw IllegalArgumentException("Cannot view $reportType detail.")
        }
    }

    private fun onError(throwable: Throwable) {
        viewData.value = Resource.Error(throwable)
        reportAnalytics.trackLoadingFailed(mapToAnalyticsPage())
    }

    private fun onSuccess(data: ReportPersonalDetailViewData) {
        viewData.value = Resource.Data(data)
    }

    override fun init(type: DetailType, reportId: Long) {
        reportType = type
        this.reportId = reportId
        loadData()
    }

    override fun trackView() {
        reportAnalytics.trackScreenView(mapToAnalyticsPage())
    }

    override fun retry() {
        loadData()
    }
}
