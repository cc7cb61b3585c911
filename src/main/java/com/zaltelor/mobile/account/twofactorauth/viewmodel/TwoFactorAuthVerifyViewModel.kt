/*
 * Handles entry and submission of a six-digit two-factor code. The screen feeds text in through
 * onCodeChanged and a state string through setState, and submitVerificationCode sends both to the
 * TwoFactorAuth use case and then refreshes the profile. Every change to code or isVerifying is
 * followed by postViewState, which recomputes whether submit is allowed and whether progress
 * shows. The outcome comes back as a success or failure dialog event, with all texts taken from
 * ResourceProvider.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorCode
import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyAppCodeDialog
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeFailed
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeSucceeded
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyAppCodeViewData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class TwoFactorAuthVerifyViewModel(
        private val resourceProvider: ResourceProvider,
        private val getProfileUseCase: ProfileUseCase,
        private val twoFactorAuthenticationUseCase: TwoFactorAuth
) : DisposableViewModel() {

    /**
     * Must be set through setState before submitVerificationCode, which reads it at once; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var state: String
    /**
     * True from subscription until a result arrives, which keeps submit disabled while a request
     * is pending.
     */
    private var isVerifying: Boolean = false
    private val _viewData = MutableLiveData<Resource<VerifyAppCodeViewData>>()
    val viewData: LiveData<Resource<VerifyAppCodeViewData>> get() = _viewData
    private val _dialogEvents = MutableLiveData<Event<VerifyAppCodeDialog>>()
    val dialogEvents: LiveData<Event<VerifyAppCodeDialog>> get() = _dialogEvents
    private val codeLength = 6
    private var code: String = ""

    /**
     * Keeps only digits and cuts the result to codeLength, so "12a3 4567 8" gives "123456"; null
     * stays null.
     */
    fun filterDigits(sequence: CharSequence?): CharSequence? = sequence
            ?.filter(Character::isDigit)
            ?.take(codeLength)

    fun onCodeChanged(s: String?) {
        // Null counts as empty, so submit stays disabled.
        code = s ?: ""
        postViewState()
    }

    fun setState(state: String) {
        this.state = state
        postViewState()
    }

    fun submitVerificationCode() {
        // Retries the profile fetch with the flag set when the first attempt fails
        val profileSingle = Single.defer { getProfileUseCase.getProfile(false)
                .onErrorResumeNext { getProfileUseCase.getProfile(true) }
        }
        // doOnSubscribe marks the request as running before any result arrives, so submit is
        // disabled for its whole duration; the success and error handlers each clear the flag
        // again.
        twoFactorAuthenticationUseCase.enable(state, code)
                .andThen(profileSingle.ignoreElement())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isVerifying = true
                    postViewState()
                }
                .subscribe(::onVerificationSucceeded, ::onVerificationError)
                .bind()
    }

    private fun postViewState() {
        // For example, "12345" gives false, and "123456" gives true only when no request is
        // running.
        val isSubmitEnabled = code.length == codeLength && !isVerifying
        _viewData.setValue(Resource.Data(VerifyAppCodeViewData(isSubmitEnabled, isVerifying)))
    }

    private fun onVerificationError(e: Throwable) {
        // Any throwable that is not Enable2FAErrorResponseData, such as a failure of both profile
        // attempts, yields null and falls through to the general error texts.
        val error = when ((e as? Enable2FAErrorResponseData)?.error) {
            Enable2FAErrorCode.InvalidCode ->
                AppCodeFailed(
                    resourceProvider.getString(Strings.verify_code_number_verification_failed),
                    resourceProvider.getString(Strings.verify_code_number_verification_failed_message),
                    resourceProvider.getString(Strings.verify_code_positive_label)
                )
            // A temporary lock gets its own title and message; all three cases share the same
            // positive button label.
            Enable2FAErrorCode.TempLocked ->
                com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeFailed(
                    resourceProvider.getString(Strings.verify_code_temp_locked),
                    resourceProvider.getString(Strings.verify_code_temp_locked_message),
                    resourceProvider.getString(Strings.verify_code_positive_label)
                )
            Enable2FAErrorCode.GeneralError,
            Enable2FAErrorCode.Unknown,
            null ->
                com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeFailed(
                    resourceProvider.getString(Strings.verify_code_general_error),
                    resourceProvider.getString(Strings.verify_code_general_error_message),
                    resourceProvider.getString(Strings.verify_code_positive_label)
                )
        }
        // Clears progress and re-enables submit before the dialog event goes out.
        isVerifying = false
        postViewState()
        _dialogEvents.setValue(Event(error))
    }

    private fun onVerificationSucceeded() {
        val success = Event<VerifyAppCodeDialog>(AppCodeSucceeded(
                resourceProvider.getString(Strings.verify_code_number_verified),
                resourceProvider.getString(Strings.verify_code_number_verified_message),
                resourceProvider.getString(Strings.verify_code_positive_label)
        ))
        isVerifying = false
        postViewState()
        _dialogEvents.setValue(success)
    }
}
