/*
 * Holds the state for one debt overview category screen and turns user taps into navigation
 * events. loadCategory reads the report from the source and maps it to the requested category. It
 * publishes Loading, then Data or Error, through viewData. openDestination and openAccountDetail
 * first send an analytics event with the row's tracking map. They then post a navigation event
 * tagged with the debt_overview origin.
 */
package com.zaltelor.mobile.debtoverview.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragmentArgs
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.debtoverview.mapper.DebtOverviewMapper
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryEvent
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.Navigate
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.OpenDeeplink
import com.zaltelor.mobile.report.overview.summary.source.ReportSource

class DebtOverviewPresenter(
    private val mapper: DebtOverviewMapper,
    private val reportAnalytics: ReportAnalytics,
    private val getDebtOverviewUseCase: ReportSource
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<DebtOverviewCategoryViewData>>()
    val viewData: LiveData<Resource<DebtOverviewCategoryViewData>> = _viewData

    /**
     * This is public and mutable; postValue is used on it, so both open methods can be called from
     * any thread.
     */
    val navigationEvents = MutableLiveData<Event<DebtOverviewCategoryEvent>>()

    fun openDestination(destination: String, tracking: Map<String, String>) {
        reportAnalytics.trackBorrowingCtaClicked(tracking)
        navigationEvents.postValue(Event(OpenDeeplink(destination, "debt_overview")))
    }

    fun openAccountDetail(accountId: String, tracking: Map<String, String>) {
        reportAnalytics.trackBorrowingAccountClicked(tracking)
        navigationEvents.postValue(
            Event(
                Navigate(
                    R.id.navigation_report_account,
                    ReportAccountDetailFragmentArgs(accountId, "debt_overview").toBundle()
                )
            )
        )
    }

    /**
     * Each call starts a new subscription, and doOnSubscribe sets Loading before the source emits.
     * The callbacks use setValue, so the source must deliver on the main thread.
     */
    fun loadCategory(categoryId: String) {
        getDebtOverviewUseCase.getReport()
            .map { mapper.mapCategory(it, categoryId) }
            .doOnSubscribe { _viewData.setValue(Resource.Loading()) }
            .subscribe(::onSuccess, ::onError)
            .bind()
    }

    private fun onSuccess(data: DebtOverviewCategoryViewData) {
        _viewData.setValue(Resource.Data(data))
    }

    /**
     * The error state is published first; then the failure is recorded and the load failure is
     * tracked for the category detail screen.
     */
    private fun onError(e: Throwable) {
        _viewData.setValue(Resource.Error(e))
        reportAnalytics.recordNonFatal(e)
        reportAnalytics.trackLoadingFailed(ReportScreen.DEBT_OVERVIEW_CATEGORY_DETAIL)
    }
}
