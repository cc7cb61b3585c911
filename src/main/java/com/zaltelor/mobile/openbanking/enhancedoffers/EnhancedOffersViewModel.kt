/*
 * Drives an enhanced-offers consent screen: accept and decline store the choice and emit one-shot
 * view events through the single viewState LiveData, and submit tracks the choice, saves it as
 * consent and requests an authorisation URL. updateProviderId must run before submit, since the
 * URL request reads providerId.
 */
package com.zaltelor.mobile.openbanking.enhancedoffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.EnableLoginButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ShowGenericError
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.UncheckDisableButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.LaunchInitiateUrl
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.UncheckEnableButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ShowLoadingIndicator
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ViewEvent
import kotlin.properties.Delegates

class EnhancedOffersViewModel(
    private val setEnhancedOffersUseCase: MarketingConsentUpdater,
    private val getInitiateUrlUseCase: InitiateUrlUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val openBankingAnalytics: OpenBankingAnalytics
) : DisposableViewModel() {

  private val viewState: MutableLiveData<Event<ViewEvent>> = MutableLiveData()
  /**
   * Delegates.notNull throws IllegalStateException if this is read before updateProviderId assigns
   * it, so calling submit first fails inside loadInitiateUrl.
   */
  private var providerId by Delegates.notNull<Int>()
  /**
   * Starts false, so a submit with no accept or decline beforehand tracks and saves false.
   */
  private var optedIn = false

  init {
    openBankingAnalytics.trackScreen(OpenBankingScreen.ENHANCED_OFFERS)
  }

  private fun loadInitiateUrl() {
    // Started right after the consent save in submit; the two requests run independently and
    // neither waits for the other.
    val disposable = getInitiateUrlUseCase.getInitiateUrl(providerId)
      // Shows the loading indicator as soon as the request starts
      .doOnSubscribe {
        viewState.postValue(Event(ShowLoadingIndicator(true)))
      }
      .observeOn(schedulerProvider.mainThread())
      .subscribe({ showResult(it) }, { showError(it) })

    bind(disposable)
  }

  private fun onOptInChanged(optedIn: Boolean) {
    setOptedIn(optedIn)
    // LiveData setValue must be called on the main thread, so onAccept and onDecline have to be
    // called from it.
    viewState.setValue(Event(EnableLoginButton))
  }

  private fun showError(error: Throwable) {
    // Runs on the main thread (observeOn above); setValue so neither event is coalesced away.
    viewState.value = Event(ShowLoadingIndicator(false))
    viewState.value = Event(ShowGenericError)
  }

  private fun showResult(initiateUrlData: OpenBankingInitiateUrlData) {
    viewState.postValue(Event(LaunchInitiateUrl(initiateUrlData.authorisationUrl)))
  }

  private fun saveEnhancedOffers(optedIn: Boolean) {
    // The update's result is never written to viewState; only its subscription is kept through
    // bind.
    bind(setEnhancedOffersUseCase.updateMarketingConsent(optedIn).subscribeEmpty())
  }

  private fun setOptedIn(value: Boolean) {
    optedIn = value
  }

  fun getState(): LiveData<Event<ViewEvent>> = viewState

  /**
   * Posts an event to uncheck the enable option, stores false and enables the login button;
   * onAccept mirrors this with the disable option and true.
   */
  fun onDecline() {
    viewState.postValue(Event(UncheckEnableButton))
    onOptInChanged(false)
  }

  fun onAccept() {
    viewState.postValue(Event(UncheckDisableButton))
    onOptInChanged(true)
  }

  fun submit() {
    openBankingAnalytics.trackOfferPreferencesSubmitted(optedIn)
    saveEnhancedOffers(optedIn)
    loadInitiateUrl()
  }

  fun updateProviderId(id: Int) {
    this.providerId = id
  }
}
