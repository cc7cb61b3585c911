/*
 * Drives the two-factor setup screen. start reads the current state from the TwoFactorAuth use
 * case and emits it as a view-state event. disableTwoFactorAuth calls disable, then refreshes the
 * profile, and reports the outcome. viewData carries only progress as Resource values, while
 * results go out separately through setupEvents.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.TwoFactorStatus as TwoFactorStatusViewState
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class TwoFactorAuthSetupViewModel(
        private val twoFactorAuthenticationUseCase: TwoFactorAuth,
        private val getProfileUseCase: ProfileUseCase
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<Unit>>()
    val viewData: LiveData<Resource<Unit>> get() = _viewData
    private val _setupEvents = MutableLiveData<Event<TwoFactorStatusViewState>>()
    val setupEvents: LiveData<Event<TwoFactorStatusViewState>> get() = _setupEvents

    /**
     * On success this emits Unenrolled; any failure, whether from disable or from both profile
     * attempts, emits Locked. In either case doOnTerminate runs first and restores viewData to
     * Data, which ends the Loading state.
     */
    fun disableTwoFactorAuth() {
        // Retries the profile fetch with the flag set when the first attempt fails
        val profileSingle = Single.defer { getProfileUseCase.getProfile(false)
                .onErrorResumeNext { getProfileUseCase.getProfile(true) }
        }
        // The profile fetch starts only after disable completes. Its value is dropped, and only
        // whether it succeeds matters.
        twoFactorAuthenticationUseCase.disable()
                .andThen(profileSingle.ignoreElement())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _viewData.postValue(Resource.Loading()) }
                .doOnTerminate { _viewData.setValue(Resource.Data(Unit)) }
                .subscribe({
                    _setupEvents.setValue(Event(TwoFactorStatusViewState.Disabled.Unenrolled))
                },{
                    _setupEvents.setValue(Event(TwoFactorStatusViewState.Disabled.Locked))
                })
                .bind()
    }

    fun start() {
        // Clears any leftover loading state before the status event is emitted.
        _viewData.setValue(Resource.Data(Unit))
        val status = when (val twoFactorStatus = twoFactorAuthenticationUseCase.state) {
            is com.zaltelor.mobile.account.twofactorauth.model.TwoFactorStatus.Enabled -> {
                TwoFactorStatusViewState.Enabled.EnabledWithHint(twoFactorStatus.channelType, twoFactorStatus.hint)
            }
            com.zaltelor.mobile.account.twofactorauth.model.TwoFactorStatus.Disabled -> {
                TwoFactorStatusViewState.Enabled.Active
            }
        }
        _setupEvents.setValue(Event(status))
    }
}
