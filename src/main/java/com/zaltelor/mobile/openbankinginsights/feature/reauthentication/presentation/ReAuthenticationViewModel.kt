/*
 * Turns a re-authenticate click into an analytics call plus a StartReAuthentication event carrying
 * the bank accounts URL. The flag set through setReAuthenticating chooses which tracker method
 * fires. It starts false, so it must be set before the click to log the re-auth variant.
 */
package com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.BankAccountsUrlProvider

class ReAuthenticationViewModel(
    private val analytics: DashboardTracker,
    private val deepLinkUseCase: BankAccountsUrlProvider
) : DisposableViewModel() {

    /**
     * Each value is wrapped in Event, and the view observes only the read-only liveState.
     */
    private val mutableLiveState = MutableLiveData<Event<ReAuthenticationEvent>>()
    val liveState: LiveData<Event<ReAuthenticationEvent>>
        get() = mutableLiveState

    private var reAuthenticating = false

    fun onReAuthenticateClicked() {
        // When the flag is true, the click is tracked as a re-auth start, and otherwise it is
        // tracked as a pre-auth start.
        if (reAuthenticating) {
            analytics.reauthStartedFindOutMore()
        } else {
            analytics.preauthStartedFindOutMore()
        }

        // This sets value rather than posting it, so it must run on the main thread. The URL is
        // fetched fresh on each click.
        mutableLiveState.value = Event(StartReAuthentication(deepLinkUseCase.getBankAccountsUrl()))
    }

    fun setReAuthenticating(value: Boolean) {
        reAuthenticating = value
    }
}
