/*
 * Loads the personal report, maps it to view data and publishes loading, success or failure
 * through viewData, while navigation requests go out through viewState. loadReport subscribes to
 * fetchPersonalDetails, maps each emission with OverviewMapper and routes the outcome to onSuccess
 * or onError. The subscription is handed to bind from DisposableViewModel.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.presenter

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragmentArgs
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.k0.k.h.detail.PersonalRepository
import com.zaltelor.mobile.report.personal.presentation.overview.mapper.OverviewMapper
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionType
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalEvent
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalNavigateEvent
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalViewData

class ReportPersonalPresenter(
    private val getReportPersonalUseCase: PersonalRepository,
    private val mapper: OverviewMapper,
    private val reportAnalytics: ReportAnalytics
) : DisposableViewModel(), ReportPersonalContract {

    override val viewData = MutableLiveData<Resource<ReportPersonalViewData>>()
    override val viewState = MutableLiveData<Event<ReportPersonalEvent>>()

    /**
     * Reports a failure three ways: the screen receives Resource.Error holding the throwable, the
     * throwable is recorded as a non-fatal, and a loading failure is tracked for the PERSONAL
     * screen.
     */
    private fun onError(throwable: Throwable) {
        viewData.setValue(Resource.Error(throwable))
        reportAnalytics.recordNonFatal(throwable)
        reportAnalytics.trackLoadingFailed(ReportScreen.PERSONAL)
    }

    private fun onSuccess(data: ReportPersonalViewData) {
        viewData.setValue(Resource.Data(data))
    }

    override fun loadReport() {
        val disposable = getReportPersonalUseCase.fetchPersonalDetails()
            .map { mapper.map(it) }
            .doOnSubscribe { viewData.setValue(Resource.Loading()) }
            .subscribe(::onSuccess, ::onError)

        bind(disposable)
    }

    override fun trackView() {
        reportAnalytics.trackScreenView(ReportScreen.PERSONAL)
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            // Wraps the navigation in Event, targeting the account_input_list destination with a
            // bundle built from AccountListInputFragmentArgs holding the string addressId.
            ActionType.EDIT_ADDRESS -> viewState.setValue(
                Event(
                    ReportPersonalNavigateEvent(
                        R.id.account_input_list,
                        AccountListInputFragmentArgs(
                            "addressId"
                        ).toBundle()
                    )
                )
            )
        }
    }
}
