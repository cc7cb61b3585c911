/*
 * Drives the enable-two-factor screen. Each enable action loads the profile, turns its
 * email-verified flag into an event and publishes it. Progress goes to viewDataState as Loading,
 * then Data or Error, and the resulting event goes to enableState wrapped in Event. The app action
 * goes one step further: when the email is verified, it replaces the Verified event with an
 * AppSetup built from the init-enable response. The text action delivers Verified with its
 * navigation id. start puts the screen into the Data state without loading anything.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.twofactor.analytics.InitEnable
import com.zaltelor.mobile.twofactor.analytics.MfaMethod
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.twofactor.analytics.VerifyEmail
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.EmailVerification as TwoFactorAuthenticationOptionsEvent
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.EmailVerification.AppSetup
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.EmailVerification.EmailVerificationState.Unverified
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.EmailVerification.EmailVerificationState.Verified
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class EnableTwoFactorViewModel(
    private val getProfileUseCase: ProfileUseCase,
    private val twoFactorAuthenticationUseCase: TwoFactorAuth,
    private val analytics: TwoFactorAnalytics
) : DisposableViewModel() {

    private val viewDataState: MutableLiveData<Resource<Unit>> = MutableLiveData()
    fun getViewData(): LiveData<Resource<Unit>> = viewDataState

    private val enableState: MutableLiveData<Event<TwoFactorAuthenticationOptionsEvent>> = MutableLiveData()
    fun getEnableState(): LiveData<Event<TwoFactorAuthenticationOptionsEvent>> = enableState


    fun enableApp2FA() {
        // defer keeps initEnableApp from being called until flatMap subscribes to it, so an
        // unverified user never triggers an init request.
        val enableFlowSingle = Single.defer {
            twoFactorAuthenticationUseCase.initEnableApp()
                .map {
                    AppSetup(
                        state = it.state,
                        qrcodeImage = requireNotNull(it.qrcode),
                        qrcodeUri = requireNotNull(it.redirectUrl),
                        secretValue = requireNotNull(it.secret)
                    )
                }
        }

        // App setup is only requested once the email has been verified
        enable2FA(R.id.navigation_account_verify_app)
            .flatMap {
                // Only Verified leads on to the init request; Unverified is passed on through
                // toRxSingle instead.
                if (it is Verified)
                    enableFlowSingle
                else
                    it.toRxSingle()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onSubscribe)
            .subscribe(
                ::onEnable2FASuccess,
                ::onEnable2FAFailure
            ).bind()
    }

    fun enableText2FA() {
        // No init request is made here: a verified profile reaches onEnable2FASuccess as Verified
        // carrying R.id.navigation_account_verify_number.
        enable2FA(R.id.navigation_account_verify_number)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onSubscribe)
            .subscribe(
                ::onEnable2FASuccess,
                ::onEnable2FAFailure
            ).bind()
    }

    fun start() {
        viewDataState.value = Resource.Data(Unit)
    }

    /**
     * navigateTo is stored in Verified so each caller picks its destination; an unverified profile
     * yields Unverified regardless of it.
     */
    private fun enable2FA(navigateTo: Int): Single<TwoFactorAuthenticationOptionsEvent> =
        getProfileUseCase.getProfile(false)
            .map {
                if (it.emailVerified) Verified(navigateTo)
                else Unverified
            }

    /**
     * This uses postValue because doOnSubscribe runs on whichever thread subscribes, which the
     * earlier observeOn does not change.
     */
    private fun onSubscribe(it: Disposable) {
        viewDataState.postValue(Resource.Loading())
    }

    /**
     * Runs on the main thread because of observeOn, so value can be set directly. This covers
     * profile, init and requireNotNull failures alike.
     */
    private fun onEnable2FAFailure(it: Throwable) {
        viewDataState.value = Resource.Error<Unit>(it)
    }

    private fun onEnable2FASuccess(option: TwoFactorAuthenticationOptionsEvent) {
        // Verified only arrives here from enableText2FA, because the app flow always swaps it for
        // AppSetup, so Verified is reported as the TEXT method.
        when (option) {
            is AppSetup -> analytics.onMfaClicked(InitEnable(method = MfaMethod.APP))
            is Verified -> analytics.onMfaClicked(InitEnable(method = MfaMethod.TEXT))
            Unverified -> analytics.onMfaClicked(VerifyEmail)
        }
        // Data is set before the event, so the loading state is already cleared when enableState
        // observers react.
        viewDataState.value = Resource.Data(Unit)
        enableState.value = Event(option)
    }
}
