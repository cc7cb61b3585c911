/*
 * Fetches corrections from the source and maps them to view data. It then publishes Loading,
 * followed by Data or Error, through viewData on the main thread. The subscription is passed to
 * the base class through bind.
 */
package com.zaltelor.mobile.report.corrections.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapper
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData
import io.reactivex.android.schedulers.AndroidSchedulers

internal class CorrectionsViewModel(
    private val useCase: CorrectionsSource,
    private val mapper: CorrectionsMapper,
    private val reportAnalytics: ReportAnalytics
) : DisposableViewModel(), CorrectionsContract {

    override val viewData = MutableLiveData<Resource<ReportCorrectionsViewData>>()

    override fun trackScreen() {
        reportAnalytics.trackScreenView(ReportScreen.CORRECTIONS)
    }

    override fun loadCorrections() {
        // Any error from the source or the mapper, such as a missing field hit by !!, reaches
        // onError rather than being thrown to the caller.
        val disposable = useCase.getCorrections()
            .map { mapper.mapViewData(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewData.setValue(Resource.Loading()) }
            .subscribe(::onSuccess, ::onError)

        // Each call to loadCorrections starts and binds a new subscription.
        bind(disposable)
    }

    /**
     * Publishes the error to the view, then reports it as a non-fatal error and as a failed load
     * for this screen.
     */
    private fun onError(error: Throwable) {
        viewData.setValue(Resource.Error(error))
        reportAnalytics.recordNonFatal(error)
        reportAnalytics.trackLoadingFailed(ReportScreen.CORRECTIONS)
    }

    private fun onSuccess(data: ReportCorrectionsViewData) {
        viewData.setValue(Resource.Data(data))
    }
}
