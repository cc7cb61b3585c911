/*
 * Drives the terms opt-in screen through two streams: viewData carries loading and the greeting,
 * and events carries one-off navigation or error-dialog actions. start always ends in data,
 * because a profile failure falls back to a nameless greeting. onPrimaryButtonClick runs the sync
 * and turns its outcome into navigation or an error dialog.
 */
package com.zaltelor.mobile.communication_preferences.presentation.viewmodel.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.communicationpreferences.tracking.termsoptin.TermsOptInCallbacks
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.marketingoptin.ui.model.Navigate
import com.zaltelor.mobile.marketingoptin.ui.model.ScreenAction
import com.zaltelor.mobile.marketingoptin.ui.model.SubmitErrorDialog
import com.zaltelor.mobile.marketingoptin.ui.model.TermsOptInViewData
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import com.zaltelor.mobile.profile.domain.verification.AccountModel

/**
 * Results may arrive off the main thread (the profile sync), so they are posted.
 * Greets the user by name and records their acceptance of the latest terms (the profile sync
 * sends the terms version), then moves on to the marketing opt-in.
 */
class TermsOptInViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: TermsOptInCallbacks,
    private val getProfileUseCase: ProfileUseCase,
    private val setUserAgreedTncUseCase: SyncProfileUseCase
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<TermsOptInViewData>>()
    val viewData: LiveData<Resource<TermsOptInViewData>> get() = _viewData

    private val _events = MutableLiveData<Event<ScreenAction>>()
    val events: LiveData<Event<ScreenAction>> get() = _events

    fun start() {
        // Loading is set on subscribe, so progress shows until getProfileSuccess or
        // getProfileFailure replaces it.
        getProfileUseCase.getProfile(true)
            .doOnSubscribe { _viewData.setValue(Resource.Loading()) }
            .subscribe(::getProfileSuccess, ::getProfileFailure).bind()
    }

    /**
     * Called on every resume, so the open event is tracked each time the screen returns, not once.
     */
    fun onResume() = analytics.openTermsOptIn()

    fun onPrimaryButtonClick() {
        // Loading is shown while the sync runs; its outcome is reported only through events.
        setUserAgreedTncUseCase.sync()
            .doOnSubscribe { _viewData.setValue(Resource.Loading()) }
            .subscribe(::submitSuccess, ::submitFailure).bind()
    }

    private fun getProfileSuccess(account: AccountModel) =
        _viewData.postValue(Resource.Data(TermsOptInViewData(greeting(account.firstName))))

    /** Without the profile the screen still asks, with a greeting that has no name. */
    private fun getProfileFailure(error: Throwable) {
        analytics.onGetProfileFailure(error)
        _viewData.postValue(Resource.Data(TermsOptInViewData(greeting(null))))
    }

    /**
     * isNullOrBlank sends null, empty and whitespace-only names to the plain greeting; any other
     * name is formatted into terms_opt_in_greeting_name.
     */
    private fun greeting(firstName: String?): String =
        if (firstName.isNullOrBlank()) {
            resourceProvider.getString(R.string.terms_opt_in_greeting)
        } else {
            resourceProvider.getFormattedString(R.string.terms_opt_in_greeting_name, firstName)
        }

    /**
     * Wrapped in an Event so the navigation is acted on once.
     */
    private fun submitSuccess() = _events.postValue(Event(Navigate(R.id.marketing_opt_in_graph)))

    private fun submitFailure(error: Throwable) {
        analytics.onSubmitFailure(error)
        // All four dialog strings are resolved here, so the view only displays them; the error
        // itself goes to analytics, not to the user.
        _events.postValue(
            Event(
                SubmitErrorDialog(
                    resourceProvider.getString(R.string.terms_opt_in_submit_error_title),
                    resourceProvider.getString(R.string.terms_opt_in_submit_error_message),
                    resourceProvider.getString(R.string.terms_opt_in_submit_error_positive_label),
                    resourceProvider.getString(R.string.terms_opt_in_submit_error_negative_label)
                )
            )
        )
    }
}
