/*
 * Loads the searches list into viewData as a Resource. start maps ReportSearches.searches through
 * SearchDetailMapper and hands the subscription to bind. Subscribing posts Loading, then success
 * posts Data, and failure posts Error with analytics reports.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.overview.data.ReportSearches
import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapper
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchesViewData

class SearchesViewModel(
    private val useCase: ReportSearches,
    private val mapper: SearchDetailMapper,
    private val reportAnalytics: ReportAnalytics
) : DisposableViewModel(), SearchesContract {

    override val viewData = MutableLiveData<Resource<SearchesViewData>>()

    override fun trackView() = reportAnalytics.trackScreenView(ReportScreen.SEARCHES)

    override fun start() {
        bind(
            useCase.searches
                .map(mapper::map)
                .doOnSubscribe { viewData.setValue(Resource.Loading()) }
                .subscribe(::onSuccess, ::onError)
        )
    }

    /**
     * also runs after Error is posted, recording the throwable as non-fatal and a failed SEARCHES
     * load.
     */
    private fun onError(throwable: Throwable) = viewData.setValue(Resource.Error(throwable)).also {
        reportAnalytics.recordNonFatal(throwable)
        reportAnalytics.trackLoadingFailed(ReportScreen.SEARCHES)
    }

    private fun onSuccess(viewData: SearchesViewData) = this.viewData.setValue(Resource.Data(viewData))
}
