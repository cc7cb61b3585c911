/*
 * Drives the screen where the user enters an SMS verification code. setupPhoneNumber must run
 * first, because it sets the lateinit number fields that publishViewState reads. After that, the
 * public methods change shared fields: the entered code, seconds remaining, attempts remaining and
 * the verifying flag. After each change, publishViewState rebuilds the whole VerifyCodeViewData
 * from those fields. Outcomes of verifying and resending are also posted as one-shot Event dialogs
 * on dialogData, and every Rx subscription is handed to bind.
 */
package com.zaltelor.mobile.phonenumber.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeFailed
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeIdle
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeResult
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeSucceeded
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeViewData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.R.plurals as Plurals
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.profile.domain.PhoneNumberVerifier
import com.zaltelor.mobile.profile.domain.ProfileStatusProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.verification.InvalidVerificationCodeException
import com.zaltelor.mobile.profile.domain.verification.PhoneNotFoundException
import com.zaltelor.mobile.profile.domain.verification.VerifyPhoneNumberError
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VerifyCodeViewModel(
    private val resourceProvider: ResourceProvider,
    private val phoneNumberUtils: PhoneNumberFormatter,
    private val getProfileUseCase: ProfileUseCase,
    private val verifyPhoneNumberUseCase: PhoneNumberVerifier,
    private val initVerifyPhoneNumberUseCase: ProfileStatusProvider
) : DisposableViewModel() {

    private lateinit var countryCode: String
    private lateinit var phoneNumber: String
    /**
     * Zero or less means the resend label shows the plain text; a positive value is a live
     * countdown.
     */
    private var secondsRemaining = 0
    /**
     * Stays null, so no attempts label is shown, until a VerifyPhoneNumberError reports a count.
     */
    private var attemptsRemaining: Int? = null
    private var verifying = false

    private val codeLength = 6
    private var enteredCode = ""

    private val _viewState = MutableLiveData<Resource<VerifyCodeViewData>>()

    val viewData: LiveData<Resource<VerifyCodeViewData>>
        get() = _viewState

    private val _dialogData = MutableLiveData<Event<VerifyCodeResult>>()

    val dialogData: LiveData<Event<VerifyCodeResult>>
        get() = _dialogData

    /**
     * Uses postValue, so it can be called from the Rx timer thread as well as the main thread.
     */
    private fun publishViewState() {
        val title = resourceProvider.getString(Strings.verify_code_page_title)
        val description = resourceProvider.getFormattedString(
            Strings.verify_code_description,
            formatPhoneNumber(countryCode to phoneNumber)
        )
        val ctaLabel = resourceProvider.getString(Strings.verify_code_cta)
        // For example, five digits entered, or a request in flight, keeps the CTA disabled.
        val isCtaEnabled = enteredCode.length == codeLength && !verifying
        // If secondsRemaining is 12, the label is the plural "in seconds" text and resend is
        // disabled. At 0 with no request in flight, it is enabled. At -1, it shows the plain text
        // but stays disabled.
        val (resendLabel, resendEnabled) = when (secondsRemaining <= 0) {
            true -> resourceProvider.getString(Strings.verify_code_resend_code) to (!verifying && secondsRemaining == 0)
            else -> resourceProvider.getQuantityString(
                Plurals.verify_code_resend_code_in_seconds,
                secondsRemaining,
                secondsRemaining
            ) to false
        }
        val attemptsLabel = attemptsRemaining?.run {
            resourceProvider.getQuantityString(Plurals.verify_code_attempts_remaining, this, this)
        }

        _viewState.postValue(
            Resource.Data(
                VerifyCodeViewData(
                    title,
                    description,
                    resendLabel,
                    resendEnabled,
                    ctaLabel,
                    isCtaEnabled,
                    verifying,
                    attemptsLabel
                )
            )
        )
    }

    /**
     * Joins the two formatter results with no separator between them.
     */
    private fun formatPhoneNumber(pair: Pair<String, String>) =
        "${phoneNumberUtils.ensurePlusPrefix(pair.first)}${
        phoneNumberUtils.stripLeadingZero(
            pair.second
        )
        }"

    /**
     * Errors that are not VerifyPhoneNumberError show the general error dialog and leave
     * attemptsRemaining unchanged.
     */
    private fun onVerificationError(e: Throwable) {
        val dialogData = when (val error = e as? VerifyPhoneNumberError) {
            null -> VerifyCodeFailed(
                title = resourceProvider.getString(Strings.verify_code_general_error),
                message = resourceProvider.getString(Strings.verify_code_general_error_message),
                positiveButtonLabel = resourceProvider.getString(Strings.verify_code_positive_label)
            )
            else -> {
                // Stored before publishing, so the attempts label reflects the server's count.
                attemptsRemaining = error.attemptsRemaining
                when (error.attemptsRemaining) {
                    // With no attempts left, VerifyCodeIdle is posted instead of an error dialog.
                    0 -> VerifyCodeIdle
                    else -> when (error) {
                        is InvalidVerificationCodeException -> VerifyCodeFailed(
                            title = resourceProvider.getString(Strings.verify_code_number_verification_failed),
                            message = resourceProvider.getString(Strings.verify_code_number_verification_failed_message),
                            positiveButtonLabel = resourceProvider.getString(Strings.verify_code_positive_label)
                        )
                        is PhoneNotFoundException -> VerifyCodeFailed(
                            title = resourceProvider.getString(Strings.verify_code_general_error),
                            message = resourceProvider.getString(Strings.verify_code_general_error_message),
                            positiveButtonLabel = resourceProvider.getString(Strings.verify_code_positive_label)
                        )
                    }
                }
            }
        }

        // The flag is cleared before publishing, so the CTA and resend controls come back along
        // with the dialog.
        verifying = false
        publishViewState()
        _dialogData.postValue(Event(dialogData))
    }

    private fun onVerificationSucceeded() {
        val successDialog = Event(
            VerifyCodeSucceeded(
                title = resourceProvider.getString(Strings.verify_code_number_verified),
                message = resourceProvider.getString(Strings.verify_code_number_verified_message),
                positiveButtonLabel = resourceProvider.getString(Strings.verify_code_positive_label)
            )
        )

        verifying = false
        publishViewState()
        _dialogData.postValue(successDialog)
    }

    /**
     * Takes the first run of 4 to 8 digits. For example, "Code: 123456." gives "123456", and
     * "123456789" gives "12345678".
     */
    private fun extractVerificationCode(input: String): String? =
        Regex("[0-9]{4,8}").find(input)?.value

    /**
     * intervalRange emits 0..seconds, one per second starting at once, and the map turns that into
     * seconds..0. For example, 3 gives 3, 2, 1, 0, and the final 0 enables resend.
     */
    private fun startCountdown(seconds: Int) {
        val subscription = Observable
            .intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .map { seconds - it }
            .subscribe {
                secondsRemaining = it.toInt()
                publishViewState()
            }

        bind(subscription)
    }

    fun updateEnteredCode(code: String?) {
        enteredCode = code ?: ""
        publishViewState()
    }

    /**
     * The code is verified as soon as any match is found, without checking it against codeLength.
     */
    fun onSmsReceived(sms: String) {
        extractVerificationCode(sms)?.let {
            updateEnteredCode(it)
            verifyCode()
        }
    }

    fun resendCode() {
        // A negative value keeps the resend action disabled until the request completes
        secondsRemaining = -1
        publishViewState()
        // On success, the countdown starts from the cooldown in the returned status.
        val subscription = initVerifyPhoneNumberUseCase.getProfileStatus(countryCode, phoneNumber)
            .subscribe({
                startCountdown(it.coolDownSeconds)
            }, {
                // Resetting to 0 re-enables resend so the user can try again after the failure
                // dialog.
                secondsRemaining = 0

                val errorDialog = VerifyCodeFailed(
                    title = resourceProvider.getString(Strings.verify_code_resend_failed_title),
                    message = resourceProvider.getString(Strings.verify_code_resend_failed_message),
                    positiveButtonLabel = resourceProvider.getString(Strings.verify_code_positive_label)
                )

                _dialogData.postValue(Event(errorDialog))
                publishViewState()
            })

        bind(subscription)
    }

    fun setupPhoneNumber(countryCode: String, phoneNumber: String, coolDownSeconds: Int?) {
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        publishViewState()

        // With a null cooldown, no countdown starts and resend is available immediately.
        coolDownSeconds?.run(::startCountdown)
    }

    fun verifyCode() {
        // A forced refresh is tried first; only if that fails is the cached profile used.
        val forceRefresh = getProfileUseCase
            .getProfile(useCache = false)
            .onErrorResumeNext { getProfileUseCase.getProfile(useCache = true) }

        // Success is reported only after verification completes and one of the profile fetches
        // also succeeds. A failure in verification, or in both fetches, goes to
        // onVerificationError.
        val subscription = verifyPhoneNumberUseCase
            .verifyPhoneNumber(enteredCode, countryCode, phoneNumber)
            .ignoreElement()
            .andThen(forceRefresh.ignoreElement())
            .doOnSubscribe {
                // Runs on subscribe, before any network result, so the CTA and resend controls are
                // disabled while the request is pending.
                verifying = true
                publishViewState()
            }
            .subscribe(::onVerificationSucceeded, ::onVerificationError)

        bind(subscription)
    }
}
