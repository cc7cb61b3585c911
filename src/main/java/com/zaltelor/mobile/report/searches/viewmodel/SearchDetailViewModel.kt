/*
 * Loads one search's detail and publishes it on viewData as a Resource. open stores the id and
 * fetches, and retry fetches again with the stored id. Each fetch maps the ReportSearchGroups
 * result through SearchMapper and passes the subscription to bind. Success posts Data, and failure
 * posts Error and reports to analytics.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.overview.data.ReportSearchGroups
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapper
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData

class SearchDetailViewModel(
    private val useCase: ReportSearchGroups,
    private val mapper: SearchMapper,
    private val reportAnalytics: ReportAnalytics
) : DisposableViewModel(), SearchDetailContract {

    /**
     * Stays 0 until open is called, so a retry before open requests id 0.
     */
    private var searchId: Long = 0L

    override val viewData: MutableLiveData<Resource<SearchDetailViewData>> = MutableLiveData()

    override fun open(searchId: Long) {
        this.searchId = searchId
        fetchDetail()
    }

    override fun trackView() {
        reportAnalytics.trackScreenView(ReportScreen.SEARCHES_DETAIL)
    }

    override fun retry() = fetchDetail()

    /**
     * Sets no Loading value first, so between open and the result viewData keeps its previous
     * value.
     */
    private fun fetchDetail() {
        bind(
            useCase
                .getSearchGroups(searchId)
                .map(mapper::map)
                .subscribe(::onSuccess, ::onError)
        )
    }

    private fun onError(throwable: Throwable) = viewData.setValue(Resource.Error(throwable)).also {
        reportAnalytics.recordNonFatal(throwable)
        reportAnalytics.trackLoadingFailed(ReportScreen.SEARCHES_DETAIL)
    }

    private fun onSuccess(viewData: SearchDetailViewData) {
        this.viewData.setValue(Resource.Data(viewData))
    }
}
