/*
 * Backs the two-factor start screen. start reports whether two-factor is already on, and
 * checkProfileAndSelect loads the profile to decide whether email verification must come first.
 * Results go out as Outcome events on selectionState, with loading, data and error states on
 * viewDataState.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.twofactor.analytics.VerifyEmail
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Outcome
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Outcome.Finished
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Outcome.Pending
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.android.schedulers.AndroidSchedulers

class TwoFactorStartViewModel(
    private val twoFactorAuthenticationUseCase: TwoFactorAuth,
    private val getProfileUseCase: ProfileUseCase,
    private val analytics: TwoFactorAnalytics
) : DisposableViewModel() {

    private val viewDataState: MutableLiveData<Resource<Unit>> = MutableLiveData()
    fun getViewData(): LiveData<Resource<Unit>> = viewDataState

    private val selectionState: MutableLiveData<Event<Outcome>> = MutableLiveData()
    fun getSelectionState(): LiveData<Event<Outcome>> = selectionState

    fun checkProfileAndSelect() {
        getProfileUseCase.getProfile(false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A verified email gives Pending.Waiting and an unverified one gives
                // Pending.Started; only Started is logged as a VerifyEmail click.
                val res: Outcome = if (it.emailVerified) Pending.Waiting
                else Pending.Started
                if (res == Pending.Started) analytics.onMfaClicked(VerifyEmail)
                // This is published in doOnSuccess, which runs before the subscribe success
                // handler, so the selection event arrives while viewDataState still shows Loading.
                selectionState.value = Event(res)
            }
            .doOnSubscribe { viewDataState.postValue(Resource.Loading()) }
            .subscribe(
                { viewDataState.value = Resource.Data(Unit) },
                { viewDataState.value = Resource.Error<Unit>(it) }
            ).bind()
    }

    fun start() {
        viewDataState.value = Resource.Data(Unit)
        // isEnabled is read synchronously, with no profile call: true gives Finished.Done and
        // false gives Finished.Cancelled.
        selectionState.value = Event(
            if (twoFactorAuthenticationUseCase.isEnabled) Finished.Done
            else Finished.Cancelled
        )
    }
}
