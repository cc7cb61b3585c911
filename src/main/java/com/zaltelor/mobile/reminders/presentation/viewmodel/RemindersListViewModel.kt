/*
 * Drives the reminders list screen: it loads reminders through the fetcher, maps them with the
 * screen mapper and publishes the result as a Resource on viewData, which moves from Loading to
 * Data or Error. Removing an item first raises a confirmation NavigationEvent on confirmDialog,
 * then cancels the item and reloads the list in the same chain. Failures of either stream are
 * reported to analytics before Error is published. start must be called for the first load, and
 * each Rx subscription is handed to bind.
 */
package com.zaltelor.mobile.reminders.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getQuantityString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.usecase.ReminderCanceller
import com.zaltelor.mobile.reminders.usecase.RemindersFetcher
import com.zaltelor.mobile.reminders.model.RemindersData
import com.zaltelor.mobile.reminders.presentation.view.mapper.ScreenMapper
import com.zaltelor.mobile.reminders.presentation.view.model.ConfirmRemoveApplyClickDialog
import com.zaltelor.mobile.reminders.presentation.view.model.NavigateSetReminder
import com.zaltelor.mobile.reminders.presentation.view.model.NavigateUpdateReminder
import com.zaltelor.mobile.reminders.presentation.view.model.NavigationEvent
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersListViewData
import io.reactivex.Single

class RemindersListViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: ReminderAnalytics,
    private val remindersListViewMapper: ScreenMapper,
    private val getRemindersListUseCase: RemindersFetcher,
    private val deleteApplyClickUseCase: ReminderCanceller,
) : DisposableViewModel(), HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private val viewDataState = MutableLiveData<Resource<RemindersListViewData>>()
    val viewData: LiveData<Resource<RemindersListViewData>> = viewDataState

    private val confirmDialogState = MutableLiveData<Event<NavigationEvent>>()
    val confirmDialog: LiveData<Event<NavigationEvent>> = confirmDialogState

    /**
     * Loading is set with setValue inside doOnSubscribe, so subscribing must happen on the main
     * thread; results arrive through postValue, so they may come from any thread.
     */
    fun start() {
        bind(
            getRemindersListUseCase
                .execute()
                .doOnSubscribe { viewDataState.setValue(Resource.Loading()) }
                .subscribe(
                    FunctionConsumer(::getRemindersListSuccess),
                    FunctionConsumer(::getRemindersListFailure)
                )
        )
    }

    fun openReminder(reminderId: String) = postDialog(NavigateUpdateReminder(reminderId))
    /**
     * Labels are resolved from string resources now, so the event carries finished text together
     * with the id to remove.
     */
    fun confirmRemoveApplyClick(applyClickId: String) {
        postDialog(
            ConfirmRemoveApplyClickDialog(
                applyClickId = applyClickId,
                title = getString(R.string.reminders_list_confirm_remove_title),
                message = getString(R.string.reminders_list_confirm_remove_message),
                positiveLabel = getString(R.string.reminders_list_confirm_remove_positiveLabel),
                negativeLabel = getString(R.string.reminders_list_confirm_remove_negativeLabel),
            )
        )
    }

    fun deleteApplyClick(applyClickId: String) {
        bind(
            deleteApplyClickUseCase
                .cancel(applyClickId)
                .andThen(Single.defer(getRemindersListUseCase::execute))
                .doOnSubscribe { viewDataState.setValue(Resource.Loading()) }
                .subscribe(
                    FunctionConsumer(::removeApplyClickSuccess),
                    { postApplyClickFailure(applyClickId, it) }
                )
        )
    }

    fun showApplyClickRemoved(applyClickId: String) {
        postDialog(NavigateSetReminder(applyClickId))
    }

    fun trackScreenClosed() {
        analytics.showRemindersScreen()
    }

    private fun getRemindersListSuccess(reminders: RemindersData) {
        postViewData(remindersListViewMapper.map(reminders))
    }

    /**
     * The error replaces any shown data, so the screen leaves Loading even when the fetch fails.
     */
    private fun getRemindersListFailure(throwable: Throwable) {
        analytics.logGetRemindersListFailure(throwable)
        viewDataState.postValue(Resource.Error(throwable))
    }

    private fun postViewData(data: RemindersListViewData) {
        viewDataState.postValue(Resource.Data(data))
    }

    /**
     * Uses setValue, so it must run on the main thread; each call wraps the target in a new Event.
     */
    private fun postDialog(event: NavigationEvent) {
        confirmDialogState.setValue(Event(event))
    }

    private fun postApplyClickFailure(applyClickId: String, throwable: Throwable) {
        analytics.logRemoveApplyClickFailure(applyClickId, throwable)
        viewDataState.postValue(Resource.Error(throwable))
    }

    /**
     * The reloaded list replaces the current view data, the same as a normal load.
     */
    private fun removeApplyClickSuccess(reminders: RemindersData) {
        postViewData(remindersListViewMapper.map(reminders))
    }
}
