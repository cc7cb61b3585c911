/*
 * Validates an e-mail address as the user types, then saves it and requests a verification e-mail.
 * Form flags and request progress go out through viewData as Resource values. One-off results go
 * out through events: Idle after a successful submit, and InitialEmail with the profile's address
 * after start.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.twofactor.errors.EmailUpdater
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Idle
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.InitialEmail
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyEmailViewData
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.ViewState
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.AppLocales
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import io.reactivex.Completable

class EmailVerificationViewModel(
    private val setAccountEmailUseCase: EmailUpdater,
    private val getProfileUseCase: ProfileUseCase,
    private val resendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val schedulerProvider: SchedulerProvider,
) : DisposableViewModel() {
    private val _viewData = MutableLiveData<Resource<VerifyEmailViewData>>()
    val viewData: LiveData<Resource<VerifyEmailViewData>> = _viewData

    private val _events = MutableLiveData<Event<ViewState>>()
    val events: LiveData<Event<ViewState>> = _events

    /**
     * Maps input to flags through a nullable Boolean: null or blank gives null (no error, button
     * off), an invalid address gives false (error shown, button off), and a valid one gives true
     * (no error, button on).
     */
    private fun buildEmailState(email: String?): VerifyEmailViewData {
        // null while the input is blank, otherwise whether it is a valid e-mail address
        val validationState = email?.takeIf { it.isNotBlank() }?.let(AppLocales::isValidEmail)

        return VerifyEmailViewData(
            inputError = validationState == false,
            ctaEnabled = validationState ?: false,
        )
    }

    fun onEmailChanged(text: String?) {
        _viewData.postValue(Resource.Data(buildEmailState(text)))
    }

    /**
     * Loading is set with setValue inside doOnSubscribe, which runs on the thread calling
     * submitEmail, so this must be called on the main thread; later results use postValue because
     * no observeOn brings them back there.
     */
    fun submitEmail(email: String) {
        // The verification e-mail is deferred so it is only requested after setEmail completes,
        // and a failure in either step is posted to viewData as an error.
        bind(
            setAccountEmailUseCase.setEmail(email)
                .andThen(Completable.defer { resendEmailVerificationUseCase.sendEmailVerification() })
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { _viewData.value = Resource.Loading() }
                .subscribe(
                    { _events.postValue(Event(Idle)) },
                    { throwable -> _viewData.postValue(Resource.Error(throwable)) },
                ),
        )
    }

    fun start() {
        bind(
            getProfileUseCase.getProfile(false).doOnSuccess { _events.postValue(Event(InitialEmail(it.email))) }.subscribeEmpty(),
        )
    }
}
