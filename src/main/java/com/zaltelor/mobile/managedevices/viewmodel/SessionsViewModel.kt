/*
 * Drives the active sessions screen through two LiveData streams: viewData carries Loading, Data
 * or Error, and dialogEvents carries one-shot navigation or dialog Events. start fetches the
 * sessions and builds the list. endAllSessions first redraws the list in its loading state, then
 * calls deleteDevices and refetches. Every Rx chain is passed to bind(). Rows are built the same
 * way each time: the current session comes first, then the other sessions newest first, then an
 * end-all action when any exist.
 */
package com.zaltelor.mobile.managedevices.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ActiveSessionsViewData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ConfirmAllSessionsEnd
import com.zaltelor.mobile.account.sessions.presentation.view.state.MoveToSessionDetail
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEvent
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.Action
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.Description
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.DividerItem
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.Item
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.Title
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionsEndFailed
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.profile.domain.DevicesDeleter
import com.zaltelor.mobile.profile.domain.SessionProvider
import com.zaltelor.mobile.profile.domain.verification.SessionData

internal class SessionsViewModel(
    private val resourceProvider: ResourceProvider,
    private val getSessionsUseCase: SessionProvider,
    private val endAllSessionsUseCase: DevicesDeleter,
    private val sessionViewModelMapper: DeviceSessionMapper
) : DisposableViewModel(), HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private val _viewData = MutableLiveData<Resource<ActiveSessionsViewData>>()
    private val _dialogEvents = MutableLiveData<Event<SessionEvent>>()

    val dialogEvents: LiveData<Event<SessionEvent>> get() = _dialogEvents
    val viewData: LiveData<Resource<ActiveSessionsViewData>> get() = _viewData

    fun endAllSessions() {
        // Disables the rows and the action right away, using the sessions from getSessions, before
        // the delete request starts.
        loadSessionsWith(::buildLoadingViewData)

        endAllSessionsUseCase
            .deleteDevices()
            .andThen(getSessionsUseCase.fetchSessions().map(::buildViewData))
            .doOnSuccess { _viewData.postValue(Resource.Data(it)) }
            .doOnError {
                // Show the list again without the loading state
                loadSessionsWith(::buildViewData)
                // Failure is reported as a dialog event, not as Resource.Error, so the list stays
                // on screen.
                _dialogEvents.postValue(
                    Event(
                        SessionsEndFailed(
                            title = getString(Strings.manage_devices_action_failed_dialog_title),
                            message = getString(Strings.manage_devices_action_failed_dialog_message),
                            positiveText = getString(Strings.manage_devices_action_dailed_dialog_positive_label)
                        )
                    )
                )
            }
            .subscribeEmpty()
            .bind()
    }

    /**
     * Item rows open details by their sessionId. The Action row only asks for confirmation. Title,
     * Description and DividerItem rows ignore clicks.
     */
    fun onItemClick(item: SessionListItem) {
        when (item) {
            is Item -> showDeviceDetails(item.sessionId)
            is Action -> showEndAllDialog()
            else -> Unit
        }
    }

    /**
     * doOnSubscribe posts Loading before the fetch runs. Errors, including exceptions thrown while
     * building the rows, are posted as Resource.Error.
     */
    fun start() {
        getSessionsUseCase
            .fetchSessions()
            .map(::buildViewData)
            .doOnSubscribe { _viewData.postValue(Resource.Loading()) }
            .doOnSuccess { _viewData.postValue(Resource.Data(it)) }
            .doOnError { _viewData.postValue(Resource.Error(it)) }
            .subscribeEmpty()
            .bind()
    }

    private fun buildLoadingViewData(sessions: List<SessionData>): ActiveSessionsViewData =
        buildSessionsViewData(sessions, true)

    private fun buildViewData(sessions: List<SessionData>): ActiveSessionsViewData =
        buildSessionsViewData(sessions, false)

    /**
     * showAction is the loading flag. It sets isLoading on the view data and is passed to the
     * rows, which become disabled when it is true.
     */
    private fun buildSessionsViewData(
        sessions: List<SessionData>,
        showAction: Boolean
    ): ActiveSessionsViewData {
        val title = getString(Strings.manage_devices_title)
        return ActiveSessionsViewData(
            title = title,
            items = buildSessionItems(sessions, showAction),
            isLoading = showAction
        )
    }

    private fun buildSessionItems(
        sessions: List<SessionData>,
        isLoading: Boolean
    ): List<SessionListItem> {
        // The list must contain a current session, otherwise first throws NoSuchElementException
        // inside the Rx map. If several sessions are current, only the first is shown, and filter
        // drops the rest.
        val current = sessionViewModelMapper.mapSession(sessions.first { it.isCurrent }, isLoading)
        val others = sessionViewModelMapper.mapSessions(
            sessions.filter { !it.isCurrent }.sortedWith(NewestFirstComparator),
            isLoading
        )
        // listOfNotNull removes the null action. With only the current session the result is
        // Title, current, DividerItem, Title, Description. With two others it ends with both rows,
        // newest first, then an Action that is enabled only when not loading.
        return listOfNotNull(
            Title(getString(Strings.manage_devices_current_session_title)),
            current,
            DividerItem,
            Title(getString(Strings.manage_devices_other_sessions_title)),
            *buildOtherSessions(others).toTypedArray(),
            if (others.isEmpty()) null else Action(getString(Strings.manage_devices_action_description), !isLoading)
        )
    }

    private fun buildOtherSessions(
        otherSessions: List<SessionListItem>
    ): List<SessionListItem> {
        // An empty list of other sessions becomes a single Description row saying there are none.
        return if (otherSessions.isEmpty()) {
            listOf(
                Description(getString(Strings.manage_devices_empty_sessions))
            )
        } else {
            otherSessions
        }
    }

    /**
     * Reads getSessions rather than fetchSessions, posts only Data and never posts Loading or
     * Error.
     */
    private fun loadSessionsWith(mapperFunction: (List<SessionData>) -> ActiveSessionsViewData) {
        getSessionsUseCase
            .getSessions()
            .map(mapperFunction)
            .doOnSuccess { _viewData.postValue(Resource.Data(it)) }
            .subscribeEmpty()
            .bind()
    }

    private fun showEndAllDialog() {
        // Carries only the dialog texts, with the shared cancel string as the negative label.
        _dialogEvents.postValue(
            Event(
                ConfirmAllSessionsEnd(
                    title = getString(Strings.manage_devices_action_dialog_title),
                    message = getString(Strings.manage_devices_action_dialog_message),
                    positiveText = getString(Strings.manage_devices_action_dialog_positive_label),
                    negativeText = getString(Strings.cancel)
                )
            )
        )
    }

    private fun showDeviceDetails(sessionId: String) {
        _dialogEvents.postValue(Event(MoveToSessionDetail(sessionId)))
    }

    private object NewestFirstComparator : Comparator<SessionData> {
        override fun compare(a: SessionData, b: SessionData): Int {
            // The arguments are swapped so larger lastActive values sort first. For sessions with
            // lastActive 100 and 200, compare returns a positive value and 200 goes first.
            // sortedWith is stable, so ties keep their input order.
            return compareValues(b.lastActive, a.lastActive)
        }
    }

}
