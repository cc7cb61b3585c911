/*
 * Holds the walkthrough page the screen shows. showStep maps a step through FtwStepMapper and
 * publishes it as Resource.Data on the LiveData returned by getViewData. onActionClicked only
 * reports the button's text and style name to analytics, so moving on needs a separate showStep
 * call.
 */
package com.zaltelor.mobile.dashboard.presentation.ftw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.view.ftw.ActionButton
import com.zaltelor.mobile.dashboard.presentation.view.ftw.FtwStep
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwPageViewData

class FtwViewModel(
    private val dashboardAnalytics: DashboardAnalytics,
    private val ftwViewModelMapper: FtwStepMapper
) : DisposableViewModel() {

    private val stepData: MutableLiveData<Resource<NoFileFtwPageViewData>> = MutableLiveData()

    fun getViewData(): LiveData<Resource<NoFileFtwPageViewData>> = stepData

    fun onActionClicked(actionButton: ActionButton) {
        dashboardAnalytics.trackFirstTimeWalkthroughClicked(actionButton.text, actionButton.buttonStyle.name)
    }

    fun showStep(step: FtwStep) {
        val mappedStep = ftwViewModelMapper.mapStep(step)
        // postValue hands the value to the main thread later, so this works from any thread; if
        // two steps are posted before delivery, observers get only the last.
        stepData.postValue(Resource.Data(mappedStep))
    }
}
