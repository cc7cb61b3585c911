/*
 * Runs the protect web app screen by clearing web cookies, setting a session cookie and then
 * publishing the page URL through viewData. Events from the native bridge become navigation
 * events, session refreshes, token storage or reports of unknown events. A session timeout
 * refreshes the access token and then calls loadProtect again, so loadProtect is both the first
 * load and the recovery path. currentUrl is set only once the cookie step succeeds, and it is sent
 * along with reports of unknown events. shouldOverrideUrl keeps the configured host and the
 * allowed hosts inside the web view and hands any other host to an external browser navigation.
 */
package com.zaltelor.mobile.protect.webview

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.protect.presentation.view.model.NavigateBack
import com.zaltelor.mobile.protect.presentation.view.model.NavigateDeepLink
import com.zaltelor.mobile.protect.presentation.view.model.NavigateUp
import com.zaltelor.mobile.protect.presentation.view.model.NavigationEvent
import com.zaltelor.mobile.protect.presentation.view.model.OpenExternalWeb
import com.zaltelor.mobile.protect.presentation.view.model.ProtectViewData
import com.zaltelor.mobile.protect.ProtectAnalytics
import com.zaltelor.mobile.protect.url.ProtectUrlProvider
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.ProtectItemMarkedDone
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.SessionTimeOut

class ProtectWebPresenter(
  override val nativeBridge: NativeBridge,
  private val getProtectUrlUseCase: ProtectUrlProvider,
  private val protectAnalytics: ProtectAnalytics,
  private val refreshWebSessionUseCase: RefreshAccessTokenUseCase,
  private val setWebAppSessionCookieUseCase: CompletableUseCase,
  private val schedulerProvider: SchedulerProvider,
  private val storeRefreshTokenUseCase: TokenRevoker,
  private val storeAccessTokenUseCase: TokenStore,
  private val clearCookiesUseCase: WebCacheClearer,
  private val webAppDevAnalytics: UnknownEventReporter
) : DisposableViewModel(), ProtectWebView {

  /**
   * Moves from Loading to either Data, which holds the URL to load, or Error.
   */
  override val viewData = MutableLiveData<Resource<ProtectViewData>>()
  override val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

  // Hosts that stay inside the web view instead of being opened externally
  private val allowedHosts = setOf("checkout.stripe.com")
  /**
   * Read from the URL provider on first use in shouldOverrideUrl, not when the presenter is built.
   */
  private val host by lazy { getProtectUrlUseCase.host }

  /**
   * Stays null until the first load succeeds, and is passed on as is to the unknown-event reports.
   */
  private var currentUrl: String? = null

  init {
    // Events are handled on the main thread, which lets handleEvent and its helpers call setValue;
    // errors in the stream itself are recorded as non-fatal.
    nativeBridge.getBridgeEventStream()
      .observeOn(schedulerProvider.mainThread())
      .subscribe(
        FunctionConsumer(::handleEvent),
        FunctionConsumer(protectAnalytics::recordNonFatal)
      )
      .bind()
  }

  /**
   * Emits NavigateUp and then NavigateDeepLink(path) in that order; under LiveData rules, an
   * observer that is inactive at that moment gets only the latest value, the deep link.
   */
  private fun emitNavigation(deepLink: String) {
    navigationEvents.setValue(Event(NavigateUp))
    navigationEvents.setValue(Event(NavigateDeepLink(deepLink)))
  }

  private fun showError(throwable: Throwable) {
    protectAnalytics.recordNonFatal(throwable)
    viewData.setValue(Resource.Error(throwable))
  }

  /**
   * The access token is refreshed, and on success loadProtect runs with its default, so the main
   * URL is loaded even if the benefits URL was showing before.
   */
  private fun refreshSession() {
    protectAnalytics.trackWebViewAuthFail()
    refreshWebSessionUseCase.execute()
      .observeOn(schedulerProvider.mainThread())
      .doOnSubscribe { viewData.postValue(Resource.Loading()) }
      .subscribe(
        { loadProtect() },
        FunctionConsumer(::showError)
      )
      .bind()
  }

  private fun handleEvent(event: NativeBridgeEvent) {
    // The specific ChangeLocationEvent branches must stay above the general ChangeLocationEvent
    // branch, because any location not listed there is reported as an unknown deep link.
    when (event) {
      is SessionTimeOut -> refreshSession()
      is SessionData -> storeSession(event)
      is ChangeLocationEvent.Dashboard -> emitNavigation(event.path)
      is ChangeLocationEvent.Report -> emitNavigation(event.path)
      is ChangeLocationEvent.Offers -> emitNavigation(event.path)
      is ChangeLocationEvent.Coaching -> emitNavigation(event.path)
      is ChangeLocationEvent.MyAccountPersonalDetails -> emitNavigation(event.path)
      is ChangeLocationEvent.MyAccountProtect -> emitNavigation(event.path)
      is ProtectItemMarkedDone -> navigationEvents.postValue(Event(NavigateBack))
      is ChangeLocationEvent -> webAppDevAnalytics.reportUnknownDeeplink(currentUrl, event.path)
      else -> webAppDevAnalytics.reportUnknownEvent(currentUrl, event.javaClass.simpleName)
    }
  }

  private fun storeSession(data: SessionData) {
    storeAccessTokenUseCase.storeToken(data.sessionToken)
    // The refresh token goes to revoke, and the returned completable is subscribed and bound; the
    // access token above is stored synchronously.
    storeRefreshTokenUseCase.revoke(data.refreshToken).subscribeEmpty().bind()
  }

  /**
   * Allowed hosts are checked first. For example, "checkout.stripe.com" returns false and loads in
   * place, the configured host also returns false, and a null host returns true after posting
   * OpenExternalWeb(url, false).
   */
  override fun shouldOverrideUrl(host: String?, completeUrl: String): Boolean =
    when {
      allowedHosts.contains(host) -> false
      host != this.host -> {
        navigationEvents.postValue(Event(OpenExternalWeb(completeUrl, host != null)))
        true
      }
      else -> false
    }

  override fun onProtectLoad(url: String, failed: Boolean) {
    // Only failures act here: they are recorded and shown as an error, and successful loads are
    // ignored.
    if (failed) showError(Exception("Failed to load protect: $url"))
  }

  override fun loadProtect(useBenefitsUrl: Boolean) {
    // The clear is started before the session cookie is set, so the clearing does not target the
    // new cookie.
    clearCookiesUseCase.clear()

    viewData.setValue(Resource.Loading(true))

    setWebAppSessionCookieUseCase.execute()
      .observeOn(schedulerProvider.mainThread())
      .subscribe(
        {
          // The URL is chosen only after the cookie is set and is read back at once into the view
          // data.
          currentUrl = if (useBenefitsUrl) getProtectUrlUseCase.benefitsUrl else getProtectUrlUseCase.url
          viewData.setValue(Resource.Data(ProtectViewData(currentUrl!!)))
        },
        FunctionConsumer(::showError)
      )
      .bind()
  }

  override fun reloadProtect(useBenefitsUrl: Boolean) {
    // Has exactly the same effects as loadProtect, including the cookie clear.
    loadProtect(useBenefitsUrl)
  }
}
