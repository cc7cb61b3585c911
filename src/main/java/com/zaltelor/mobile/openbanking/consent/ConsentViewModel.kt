/*
 * Drives the consent screen by reading the expiry text once at construction and turning user
 * actions into one-shot Event values on a single consentState stream. startConsent checks the
 * enhanced-offers flag, then either asks for the bank's authorisation URL or routes to enhanced
 * offers, and openLegalLink maps link keys to navigation or legal pages. setProviderDetails must
 * run before startConsent, because both branches read the lateinit provider details.
 */
package com.zaltelor.mobile.openbanking.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import com.zaltelor.mobile.open_banking.consent.view.ConsentViewAction
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase

class ConsentViewModel(
    getConsentDateUseCase: ConsentDateProvider,
    private val getEnhancedOffersUseCase: ShowEnhancedOffersUseCase,
    private val getInitiateUrlUseCase: InitiateUrlUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val openBankingAnalytics: OpenBankingAnalytics,
    private val getOpenBankingLegalPagesUrlUseCase: LegalPagesUrlProvider
) : DisposableViewModel() {

    /**
     * Stays uninitialised until a non-null setProviderDetails call, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var providerDetailsData: ProviderDetailsData
    private val consentDate = MutableLiveData<String>()

    private val consentState = MutableLiveData<Event<ConsentViewAction>>()

    fun getConsentState(): LiveData<Event<ConsentViewAction>> = consentState

    init {
        // Evaluated only once, so the date stays fixed for the life of the view model.
        consentDate.value = getConsentDateUseCase.getExpiryDate()
    }

    fun getConsentDate(): LiveData<String> = consentDate

    fun startConsent() {
        // blockingGet waits on the calling thread for the flag; true fetches the URL, and false
        // sends the user to enhanced offers.
        if (getEnhancedOffersUseCase.execute().blockingGet()) {
            requestInitiateUrl()
        } else {
            consentState.value = Event(
                ConsentViewAction.NavigateToEnhancedOffers(providerDetailsData)
            )
        }
    }

    private fun requestInitiateUrl() {
        // The loading event is set at subscription on the caller's thread, while results and
        // errors arrive on the main thread.
        val disposable = getInitiateUrlUseCase.getInitiateUrl(providerDetailsData.providerId)
            .doOnSubscribe {
                consentState.value = Event(ConsentViewAction.ShowLoadingIndicator(true))
            }.observeOn(schedulerProvider.mainThread())
            .subscribe(
                { result -> showResult(result) },
                { th -> showError(th) }
            )
        bind(disposable)
    }

    private fun showError(th: Throwable?) {
        consentState.postValue(Event(ConsentViewAction.ShowLoadingIndicator(false)))
        consentState.value = Event(ConsentViewAction.NavigateToDashboard)
    }

    private fun showResult(result: OpenBankingInitiateUrlData) {
        consentState.value = Event(
            ConsentViewAction.LaunchInitiateUrl(result.authorisationUrl))
    }

    fun openLegalLink(url:String) {
        // Keys other than the three listed are ignored; the first key navigates back rather than
        // opening a page, while "pp" and "tnc" open the privacy and terms pages.
        when (url) {
            "experian" -> {
                consentState.value = Event(ConsentViewAction.NavigateBack)
            }
            "pp" -> {
                showLegalPage(getOpenBankingLegalPagesUrlUseCase.getPrivacyPolicyUrl())
            }
            "tnc" -> {
                showLegalPage(getOpenBankingLegalPagesUrlUseCase.getTermsUrl())
            }
        }
    }

    private fun showLegalPage(url: String) {
        consentState.value = Event(ConsentViewAction.OpenCustomTab(url))
    }

    fun setProviderDetails(providerDetails: ProviderDetailsData?) {
        // A null argument leaves the details unset and tracks no screen, and each non-null call
        // tracks the consent screen again.
        providerDetails?.let {
            this.providerDetailsData = providerDetails
            openBankingAnalytics.trackScreen(OpenBankingScreen.CONSENT)
        }
    }
}
