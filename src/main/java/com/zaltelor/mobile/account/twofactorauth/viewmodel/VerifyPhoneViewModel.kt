/*
 * Runs the SMS code step that enables two-factor sign-in for a phone number. startVerification
 * stores the number, country code and state token, and typed or SMS-extracted codes are then sent
 * with that token. Every change to the code, countdown, attempt count or in-flight flag is
 * followed by postViewState, which rebuilds the whole VerifyCodeViewData from these fields. Verify
 * and resend results are posted as one-off VerifyCodeState events: a success dialog, failure
 * dialogs, or Ready when no attempts remain.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.resources3.Strings
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorCode
import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CodeFailed
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CodeSucceeded
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Ready
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyCodeState
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyCodeViewData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VerifyPhoneViewModel(
    private val resourceProvider: ResourceProvider,
    private val phoneNumberUtils: PhoneNumberFormatter,
    private val getProfileUseCase: ProfileUseCase,
    private val twoFactorAuthenticationUseCase: TwoFactorAuth,
) : DisposableViewModel() {

    /**
     * Set only by startVerification; postViewState reads countryCode and phoneNumber, so a public
     * call that posts view state before startVerification throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    private lateinit var countryCode: String
    /**
     * Token passed to enable, replaced by each successful resend.
     */
    private lateinit var state: String

    /**
     * Positive while counting down, 0 when resend is allowed, -1 while a resend request is in
     * flight.
     */
    private var resendCountdown = 0

    /**
     * Null until the first Enable2FAErrorResponseData, so no attempts line is shown before then.
     */
    private var attemptsRemaining: Int? = null

    private var verifying = false

    private val _viewData = MutableLiveData<Resource<VerifyCodeViewData>>()
    val viewData: LiveData<Resource<VerifyCodeViewData>> = _viewData

    private val _events = MutableLiveData<Event<VerifyCodeState>>()
    val events: LiveData<Event<VerifyCodeState>> = _events

    /**
     * Examples: countdown 0 and not verifying gives the plain resend label, enabled; countdown -1
     * gives the same label, disabled; countdown 12 gives the plural label for 12 seconds,
     * disabled. The verify button needs exactly codeLength characters and no request in flight.
     */
    private fun postViewState() {
        val (resendCtaLabel, resendCtaEnabled) =
            if (resendCountdown <= 0) {
                Pair(
                    resourceProvider.getString(Strings2.verify_code_resend_code),
                    !verifying && resendCountdown == 0,
                )
            } else {
                Pair(
                    resourceProvider.getQuantityString(
                        Strings.verify_code_resend_code_in_seconds,
                        resendCountdown,
                        resendCountdown,
                    ),
                    false,
                )
            }
        _viewData.postValue(
            Resource.Data(
                VerifyCodeViewData(
                    title = resourceProvider.getString(Strings2.verify_code_page_title),
                    explanation = resourceProvider.getFormattedString(
                        Strings2.verify_code_description,
                        Pair(countryCode, phoneNumber).formatPhoneNumber(),
                    ),
                    resendCopy = resendCtaLabel,
                    resendEnabled = resendCtaEnabled,
                    verifyCta = resourceProvider.getString(Strings2.verify_code_cta),
                    verifyCtaEnabled = code.length == codeLength && !verifying,
                    verifyCtaLoading = verifying,
                    numberOfAttemptsLeft =
                        attemptsRemaining?.let { attemptsRemaining ->
                            resourceProvider.getQuantityString(
                                Strings.verify_code_attempts_remaining,
                                attemptsRemaining,
                                attemptsRemaining,
                            )
                        },
                ),
            ),
        )
    }

    private fun Pair<String, String>.formatPhoneNumber(): String =
        phoneNumberUtils.ensurePlusPrefix(this.first) + phoneNumberUtils.stripLeadingZero(this.second)

    private fun onVerificationError(error: Throwable) {
        // Any other throwable, including a failed profile refresh, gives the general error dialog
        // and leaves attemptsRemaining unchanged.
        val verifyCodeState =
            when (error) {
                is Enable2FAErrorResponseData -> {
                    // A missing count is stored as 0, so the attempts line then shows zero.
                    attemptsRemaining = error.attemptsRemaining ?: 0
                    // With no attempts left the event is Ready instead of a dialog; otherwise the
                    // dialog follows the error code, e.g. 2 remaining with InvalidCode gives the
                    // verification-failed dialog and an attempts line for 2.
                    attemptsRemaining?.takeIf { it != 0 }?.let {
                        // Having no else branch, this when expression must list every
                        // Enable2FAErrorCode value.
                        when (error.error) {
                            Enable2FAErrorCode.InvalidCode ->
                                CodeFailed(
                                    title = resourceProvider.getString(Strings2.verify_code_number_verification_failed),
                                    message = resourceProvider.getString(Strings2.verify_code_number_verification_failed_message),
                                    positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
                                )
                            Enable2FAErrorCode.GeneralError,
                            Enable2FAErrorCode.Unknown,
                            ->
                                CodeFailed(
                                    title = resourceProvider.getString(Strings2.verify_code_general_error),
                                    message = resourceProvider.getString(Strings2.verify_code_general_error_message),
                                    positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
                                )
                            Enable2FAErrorCode.TempLocked ->
                                CodeFailed(
                                    title = resourceProvider.getString(Strings2.verify_code_temp_locked),
                                    message = resourceProvider.getString(Strings2.verify_code_temp_locked_message),
                                    positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
                                )
                        }
                    } ?: Ready
                }
                else -> CodeFailed(
                    title = resourceProvider.getString(Strings2.verify_code_general_error),
                    message = resourceProvider.getString(Strings2.verify_code_general_error_message),
                    positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
                )
            }
        // Cleared before postViewState so the rebuilt data re-enables the buttons and drops the
        // loading state.
        verifying = false
        postViewState()
        _events.postValue(Event(verifyCodeState))
    }

    private fun onVerificationSucceeded() {
        val event = Event<VerifyCodeState>(
            CodeSucceeded(
                title = resourceProvider.getString(Strings2.verify_code_number_verified),
                message = resourceProvider.getString(Strings2.verify_code_number_verified_message),
                positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
            ),
        )
        verifying = false
        postViewState()
        _events.postValue(event)
    }

    private val codeLength = 6

    private var code = ""

    /**
     * Takes the first run of 4 to 8 digits, e.g. 'Code: 123456' gives '123456'; a 10-digit run
     * yields its first 8 digits, and text without such a run gives null.
     */
    private fun extractCode(text: String): String? = Regex("[0-9]{4,8}").find(text)?.value

    private fun startCountdown(seconds: Int) {
        // Emits at once and then every second, mapped to a falling count: seconds 3 gives 3, 2, 1,
        // 0, and the final 0 re-enables resend. intervalRange emits on the computation scheduler,
        // which postValue in postViewState tolerates.
        bind(
            Observable.intervalRange(0, seconds.toLong() + 1, 0, 1, TimeUnit.SECONDS)
                .map { seconds - it }
                .subscribe {
                    resendCountdown = it.toInt()
                    postViewState()
                },
        )
    }

    fun updateCode(text: String?) {
        // Null is stored as empty, which keeps the verify button disabled.
        code = text ?: ""
        postViewState()
    }

    fun onSmsReceived(text: String) {
        // Text without a match is ignored; otherwise the code is verified at once, even when its
        // length differs from codeLength.
        extractCode(text)?.let { extractedCode ->
            updateCode(extractedCode)
            verifyCode()
        }
    }

    fun resendCode() {
        // -1 keeps the resend action disabled while the request is running
        resendCountdown = -1
        postViewState()

        bind(
            twoFactorAuthenticationUseCase.initEnableSms(countryCode, phoneNumber).subscribe(
                {
                    // Later verifyCode calls send this new token.
                    state = it.state
                    startCountdown(it.coolDownSeconds)
                },
                {
                    // Back to 0 so resend is enabled again alongside the failure dialog.
                    resendCountdown = 0
                    _events.postValue(
                        Event(
                            CodeFailed(
                                title = resourceProvider.getString(Strings2.verify_code_resend_failed_title),
                                message = resourceProvider.getString(Strings2.verify_code_resend_failed_message),
                                positiveButtonLabel = resourceProvider.getString(Strings2.verify_code_positive_label),
                            ),
                        ),
                    )
                    postViewState()
                },
            ),
        )
    }

    fun startVerification(
        countryCode: String,
        phoneNumber: String,
        state: String,
        cooldown: Int?,
    ) {
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        this.state = state
        postViewState()
        // Without a cooldown resendCountdown keeps its value (0 at first), so resend is enabled
        // immediately.
        cooldown?.let { startCountdown(it) }
    }

    fun verifyCode() {
        // Reload the profile afterwards, retrying with getProfile(true) if the first request fails
        val refreshProfile = getProfileUseCase.getProfile(false).onErrorResumeNext { getProfileUseCase.getProfile(true) }
        // Success is reported only after the profile reload also completes; an error from enable,
        // or from both profile requests, goes to onVerificationError.
        bind(
            twoFactorAuthenticationUseCase.enable(
                state,
                code,
            )
                .andThen(refreshProfile.ignoreElement())
                .doOnSubscribe {
                    // Marks the request in flight, disabling both buttons and showing the verify
                    // loading state until a result clears it.
                    verifying = true
                    postViewState()
                }
                .subscribe(::onVerificationSucceeded, ::onVerificationError),
        )
    }
}
