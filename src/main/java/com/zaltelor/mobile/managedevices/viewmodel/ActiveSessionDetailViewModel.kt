/*
 * Drives a screen that shows one session's device details and lets the user end that session.
 * loadSession fetches the session, maps it through createSessionViewData into a title and item
 * list, and publishes Loading, Data or Error on viewData. Each mapping also caches the
 * SessionData, which later calls read for the session id and device name. Clicking the action item
 * publishes ConfirmSessionEnd on actionState. endSession then republishes the list with the action
 * disabled and deletes the device, publishing SessionEndDismissed on success, or restoring the
 * list and publishing SessionEndFailed on failure. A successful loadSession must therefore come
 * before the dialog or endSession.
 */
package com.zaltelor.mobile.managedevices.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ActiveSessionDetailViewData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ConfirmSessionEnd
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndDismissed
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndEvent
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndFailed
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.R
import com.zaltelor.mobile.profile.domain.DeviceDeleter
import com.zaltelor.mobile.profile.domain.SessionProvider
import com.zaltelor.mobile.profile.domain.verification.SessionData

internal class ActiveSessionDetailViewModel(
    private val resourceProvider: ResourceProvider,
    private val getSessionsUseCase: SessionProvider,
    private val endSessionUseCase: DeviceDeleter,
    private val sessionDetailViewModelMapper: DeviceDetailsMapper,
) : DisposableViewModel(), HasResourceProvider {

    /**
     * Supplies the provider that the getString and getFormattedString helpers from
     * HasResourceProvider read strings through.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Overwritten by every mapping in createSessionViewData, so it holds the last fetched session;
     * reading it before any mapping throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionData: SessionData

    /**
     * Carries dialog and result events, each wrapped in Event; the confirm dialog is set directly,
     * while the end-session callbacks post theirs.
     */
    private val _actionState = MutableLiveData<Event<SessionEndEvent>>()
    val actionState: LiveData<Event<SessionEndEvent>>
        get() = _actionState

    /**
     * loadSession drives Loading, Data and Error here, while loadSessionData only ever posts Data.
     */
    private val _viewData = MutableLiveData<Resource<ActiveSessionDetailViewData>>()
    val viewData: LiveData<Resource<ActiveSessionDetailViewData>>
        get() = _viewData


    /**
     * Passing isLoading true disables the end-session action and marks the view data as loading
     * while a delete is pending.
     */
    private fun buildLoadingViewData(sessionData: SessionData) = createSessionViewData(sessionData, true)

    private fun buildViewData(sessionData: SessionData) = createSessionViewData(sessionData, false)

    private fun createSessionViewData(
        sessionData: SessionData,
        isLoading: Boolean
    ): ActiveSessionDetailViewData {
        // Caching here is what lets getSessionId and getSessionTitle serve later calls, including
        // the refreshes made by loadSessionData.
        this.sessionData = sessionData

        val viewDataTitle: String = this.getSessionTitle()
        // The end-session action is not offered for the current session and is disabled while loading
        val viewDataItems: List<SessionListItem> =
            listOfNotNull(
                *sessionDetailViewModelMapper.buildDetailItems(sessionData),
                if (sessionData.isCurrent) null
                else SessionListItem.Action(
                    getString(R.string.manage_device_detail_action_description),
                    !isLoading
                )
            )

        // With a mapper returning three detail items, a non-current session yields four items
        // ending in the Action, and the current session yields three.
        return ActiveSessionDetailViewData(viewDataTitle, viewDataItems, isLoading)
    }

    private fun getSessionTitle(): String {
        return sessionData.deviceData.deviceName
    }

    private fun getSessionId(): String = sessionData.deviceId

    private fun showEndSessionDialog() {
        _actionState.value = Event(
            ConfirmSessionEnd(
                title = getFormattedString(R.string.manage_device_detail_action_dialog_title, getSessionTitle()),
                message = getString(R.string.manage_device_detail_action_dialog_message),
                positiveText = getString(R.string.manage_device_detail_action_dialog_positive_label),
                negativeText = getString(R.string.cancel)
            )
        )
    }

    /**
     * Re-fetches the cached session by id and posts only the mapped Data; on error viewData is
     * left unchanged, so the screen keeps its previous content.
     */
    private fun loadSessionData(mapper: (SessionData) -> ActiveSessionDetailViewData) {
        bind(
            getSessionsUseCase.getSession(getSessionId())
                .map(mapper)
                .doOnSuccess {
                    _viewData.postValue(Resource.Data(it))
                }
                .subscribeEmpty()
        )
    }

    fun endSession() {
        // Disables the action item while the delete is pending.
        loadSessionData(::buildLoadingViewData)

        bind(
            endSessionUseCase.deleteDevice(getSessionId())
                .doOnComplete { _actionState.postValue(Event(SessionEndDismissed)) }
                .doOnError {
                    // Refreshes the list with the action enabled again before reporting the
                    // failure.
                    loadSessionData(::buildViewData)
                    _actionState.postValue(Event(
                        SessionEndFailed(
                            title = getString(R.string.manage_device_detail_action_failed_dialog_title),
                            message = getString(R.string.manage_device_detail_action_failed_dialog_message),
                            positiveText = getString(R.string.manage_device_detail_action_dailed_dialog_positive_label)
                        )
                    ))
                }
                .subscribeEmpty()
        )
    }

    /**
     * Only the Action item opens the confirmation dialog, and detail items are ignored; ending the
     * session happens only when endSession is called.
     */
    fun onItemClicked(item: SessionListItem) {
        if (item is SessionListItem.Action) {
            showEndSessionDialog()
        }
    }

    /**
     * Sets Loading on subscribe, then Data or Error; these use setValue, which LiveData permits
     * only on the main thread.
     */
    fun loadSession(sessionId: String) {
        bind(
            getSessionsUseCase.getSession(sessionId)
                .map(::buildViewData)
                .doOnSubscribe {
                    _viewData.value = Resource.Loading()
                }
                .doOnSuccess {
                    _viewData.value = Resource.Data(it)
                }
                .doOnError {
                    _viewData.value = Resource.Error(it)
                }
                .subscribeEmpty()
        )
    }
}
