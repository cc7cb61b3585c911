/*
 * Drives a WebView screen: it resolves the page URL, sets a session cookie before handing the URL
 * to the view, and turns WebView callbacks and native-bridge events into LiveData state. viewData
 * carries Loading, Data or Error resources for the page, while navigationEvents carries one-off
 * actions such as external links or deep links. initialize must run before the WebClient handles
 * navigation, because it sets the URL and override flag those checks read. Bridge events are
 * observed on the main thread from construction on: a session timeout refreshes the session and
 * reloads, session data stores tokens, and location changes become deep-link navigation.
 */
package com.zaltelor.mobile.webapp.presenter

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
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
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.SessionTimeOut
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker
import com.zaltelor.mobile.webapp.url.UrlResolver
import com.zaltelor.mobile.webview.view.model.WebViewAction
import com.zaltelor.mobile.webview.view.model.Dismiss
import com.zaltelor.mobile.webview.view.model.NavigateDeepLink
import com.zaltelor.mobile.webview.view.model.OpenExternalWeb
import com.zaltelor.mobile.webview.view.model.WebViewViewData
import kotlin.properties.Delegates

class WebAppPresenter(
        val nativeBridge: NativeBridge,
        private val analytics: WebViewEventTracker,
        private val webAppDevAnalytics: UnknownEventReporter,
        private val refreshWebSessionUseCase: RefreshAccessTokenUseCase,
        private val setWebAppSessionCookieUseCase: CompletableUseCase,
        private val schedulerProvider: SchedulerProvider,
        private val storeRefreshTokenUseCase: TokenRevoker,
        private val storeAccessTokenUseCase: TokenStore,
        private val clearCookiesUseCase: WebCacheClearer,
        private val getWebViewUrlUseCase: UrlResolver,
        private val clearReportCacheUseCase: ReportRefresher
) : DisposableViewModel() {

  /**
   * Shown in the view data; initialize sets it to an empty string when no title is given.
   */
  private lateinit var webViewTitle: String
  /**
   * Reading this before initialize throws IllegalStateException, so interceptNavigation depends on
   * initialize having run.
   */
  private var shouldOverrideUrlLoading: Boolean by Delegates.notNull()

  internal lateinit var webViewUrl: String

  /**
   * Computed on first access and then kept; compared with link hosts to tell in-page navigation
   * from external links.
   */
  private val webHost: String? by lazy { Uri.parse(webViewUrl).host }

  private val viewData = MutableLiveData<Resource<WebViewViewData>>()
  fun getViewData(): LiveData<Resource<WebViewViewData>> = viewData

  private val navigationEvents = MutableLiveData<Event<WebViewAction>>()
  fun getNavigationEvents(): LiveData<Event<WebViewAction>> = navigationEvents

  /**
   * The subscription starts in the constructor, so events may arrive before initialize; stream
   * failures go to analytics.
   */
  init {
    nativeBridge.getBridgeEventStream()
      .observeOn(schedulerProvider.mainThread())
      .subscribe(::onWebStreamEventReceived, analytics::reportBridgeEventFailure)
      .bind()
  }

  internal val webClient = WebClient()

  internal inner class WebClient : WebViewClient() {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
      super.onReceivedError(view, request, error)

      // A null request becomes the string "null" and counts as not main frame, so nothing is
      // reported for it.
      reportLoadFailure(
          request?.url.toString(),
          request?.isForMainFrame ?: false
      )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
      super.onReceivedHttpError(view, request, errorResponse)
      reportLoadFailure(
          request?.url.toString(),
          request?.isForMainFrame ?: false
      )
    }

    // Returning true stops the WebView from loading the URL itself.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      val url = request?.url.toString()
      return interceptNavigation(request?.url?.host, url)
    }

    // String overload used by older platform versions; it parses the host itself before the same
    // check.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
      val host = Uri.parse(url).host
      return interceptNavigation(host, url)
    }

    // This callback gives no frame information, so every failure is treated as a main-frame
    // failure.
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
      super.onReceivedError(view, errorCode, description, failingUrl)
      reportLoadFailure(
          failingUrl.toString(),
          true
      )
    }
  }

  fun interceptNavigation(host: String?, completeUrl: String): Boolean =
      if (shouldOverrideUrlLoading && host != webHost) {
        navigationEvents.value = Event(OpenExternalWeb(completeUrl, host != null))
        true
      } else {
        false
      }

  /**
   * An explicit url wins; otherwise relativePath is resolved through UrlResolver; with neither,
   * this throws before any other state is set.
   */
  fun initialize(url: String?, relativePath: String?, title: String?, shouldOverrideUrlLoading: Boolean) {
    webViewUrl = url ?: relativePath?.let { getWebViewUrlUseCase.resolve(it) }
        ?: throw IllegalArgumentException("Required value was null.")

    webViewTitle = title ?: ""
    this.shouldOverrideUrlLoading = shouldOverrideUrlLoading

    loadUrl()
  }

  /**
   * After a successful refresh the page goes through loadUrl again, which clears cookies and sets
   * a new session cookie.
   */
  private fun refreshWebSession() {
    analytics.reportAuthenticationFailed()
    refreshWebSessionUseCase.execute()
        .observeOn(schedulerProvider.mainThread())
        .doOnSubscribe { viewData.value = Resource.Loading() }
        .subscribe(::loadUrl, ::onRefreshWebSessionError)
        .bind()
  }

  private fun onRefreshWebSessionError(e: Throwable) {
    analytics.reportRefreshSessionFailure(e)
    postError(e)
  }

  /**
   * Clears cookies, then sets the session cookie; the title and URL reach viewData only once that
   * completes, so the view loads the page after the cookie is set. postValue lets this run from
   * any thread.
   */
  fun loadUrl() {
    clearCookiesUseCase.clear()

    viewData.postValue(Resource.Loading(true))
    setWebAppSessionCookieUseCase.execute()
        .observeOn(schedulerProvider.mainThread())
        .subscribe(
            {
              viewData.postValue(Resource.Data(WebViewViewData(webViewTitle, webViewUrl)))
            },
            ::onSetWebAppSessionCookieError
        )
        .bind()
  }

  private fun onSetWebAppSessionCookieError(e: Throwable) {
    analytics.reportSetCookieFailure(e)
    postError(e)
  }

  private fun postError(error: Throwable) {
    viewData.postValue(Resource.Error(error))
  }

  /**
   * Each ChangeLocationEvent subtype listed here becomes a deep link to its path; unlisted events
   * fall through to the reporters.
   */
  private fun onWebStreamEventReceived(event: NativeBridgeEvent) {
    when (event) {
      is SessionTimeOut -> {
        refreshWebSession()
      }
      is SessionData -> {
        handleSessionData(event)
      }
      is ChangeLocationEvent.Report -> postWebPage(event.path)
      is ChangeLocationEvent.Coaching -> postWebPage(event.path)
      is ChangeLocationEvent.Offers -> postWebPage(event.path)
      is ChangeLocationEvent.Protect -> postWebPage(event.path)
      is ChangeLocationEvent.MyAccountProtect -> postWebPage(event.path)
      is ChangeLocationEvent.MyAccountPersonalDetails -> postWebPage(event.path)
      is ChangeLocationEvent.OpenBankingDashboard -> {
        // Only OpenBankingDashboard refreshes the report cache and asks for a forced refresh of
        // the target page.
        clearReportCacheUseCase.refresh()
        postWebPage(event.path, true)
      }
      else -> {
        // Unhandled events are reported together with the page currently shown, if any
        val currentUrl = if (this::webViewUrl.isInitialized) {
          this.webViewUrl
        } else {
          null
        }

        if (event is ChangeLocationEvent) {
          webAppDevAnalytics.reportUnknownDeeplink(currentUrl, event.path)
        } else {
          webAppDevAnalytics.reportUnknownEvent(currentUrl, event::class.java.simpleName)
        }
      }
    }
  }

  /**
   * Setting value twice in a row delivers Dismiss and then the deep link, in that order, to an
   * active observer; this must run on the main thread.
   */
  private fun postWebPage(path: String, forceRefresh: Boolean = false) {
    navigationEvents.value = Event(Dismiss)
    navigationEvents.value = Event(NavigateDeepLink(path, forceRefresh))
  }

  /**
   * Only main-frame failures reach the error state; failed subresources such as images are
   * ignored.
   */
  private fun reportLoadFailure(url: String, isForMainFrame: Boolean) {
    if (isForMainFrame) {
      val error = Exception("Failed to load url: $url")
      analytics.reportWebViewFailure(error)
      postError(error)
    }
  }

  /**
   * Stores the access token directly, then passes the refresh token to revoke and subscribes with
   * subscribeEmpty.
   */
  private fun handleSessionData(sessionData: SessionData) {
    storeAccessTokenUseCase.storeToken(sessionData.sessionToken)
    storeRefreshTokenUseCase.revoke(sessionData.refreshToken)
        .subscribeEmpty()
        .bind()
  }
}
