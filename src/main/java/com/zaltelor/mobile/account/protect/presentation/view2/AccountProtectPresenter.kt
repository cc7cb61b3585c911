/*
 * Drives the account protect web screen. loadData clears the web cache, sets the session cookie
 * and then publishes the page url on viewData. start also listens to native bridge events and
 * turns them into token storage, a session refresh or one-shot navigation effects on dialogState.
 * Errors are recorded to CrashReporter and shown as Resource.Error.
 */
package com.zaltelor.mobile.account.protect.presentation.view2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.protect.presentation.view.effect.Dismiss
import com.zaltelor.mobile.account.protect.presentation.view.effect.NavigateBack
import com.zaltelor.mobile.account.protect.presentation.view.effect.OpenDeeplink
import com.zaltelor.mobile.account.protect.presentation.view.effect.OpenExternalWeb
import com.zaltelor.mobile.account.protect.presentation.view.effect.ViewEffect
import com.zaltelor.mobile.account.protect.url.AccountProtectUrls
import com.zaltelor.mobile.analytics.CrashReporter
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
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.SessionTimeOut

class AccountProtectPresenter(
    val nativeBridge: NativeBridge,
    private val devAnalytics: CrashReporter,
    private val webAppDevAnalytics: UnknownEventReporter,
    private val refreshWebSessionUseCase: RefreshAccessTokenUseCase,
    private val setWebAppSessionCookieUseCase: CompletableUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val storeRefreshTokenUseCase: TokenRevoker,
    private val storeAccessTokenUseCase: TokenStore,
    private val clearCookiesUseCase: WebCacheClearer,
    private val getAccountProtectUrlUseCase: AccountProtectUrls
) : DisposableViewModel() {

    /**
     * Read once, on first use by onUrlChanged, and cached for the presenter's lifetime, so later
     * changes to the provider's host are not seen.
     */
    private val host by lazy {
        getAccountProtectUrlUseCase.host
    }

    private val _viewData = MutableLiveData<Resource<String>>()
    private val _dialogState = MutableLiveData<Event<ViewEffect>>()

    val viewData: LiveData<Resource<String>>
        get() = _viewData

    val dialogState: LiveData<Event<ViewEffect>>
        get() = _dialogState

    /**
     * Each setValue dispatches synchronously to active observers, so the view receives
     * NavigateBack before OpenDeeplink. This needs the main thread, which the observeOn in start
     * supplies.
     */
    private fun showProtectDialog(path: String) {
        _dialogState.setValue(Event(NavigateBack))
        _dialogState.setValue(Event(OpenDeeplink(path)))
    }

    /**
     * Cache clearing runs before the cookie is set, and the url is published only after the cookie
     * call completes. setValue here requires a main-thread caller.
     */
    fun loadData() {
        clearCookiesUseCase.clear()

        _viewData.setValue(Resource.Loading(isLoading = true))
        bind(
            setWebAppSessionCookieUseCase.execute()
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    {
                        _viewData.setValue(
                            Resource.Data(getAccountProtectUrlUseCase.url)
                        )

                    },
                    ::onError
                )

        )
    }

    private fun onError(throwable: Throwable) {
        devAnalytics.recordNonFatal(throwable)
        _viewData.setValue(Resource.Error(throwable))
    }

    /**
     * On success loadData runs again, clearing the cache, resetting the cookie and republishing
     * the url. Loading is sent with postValue because doOnSubscribe runs on the subscribing
     * thread.
     */
    private fun refreshSession() {
        devAnalytics.trackCustomError("account_protect_webview_auth_fail")
        bind(
            refreshWebSessionUseCase.execute()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe {
                    _viewData.postValue(Resource.Loading())
                }
                .subscribe(
                    ::loadData,
                    ::onError
                )
        )
    }

    private fun onWebStreamEventReceived(event: NativeBridgeEvent) {
        when (event) {
            is SessionTimeOut -> refreshSession()
            is SessionData -> storeSession(event)
            is ChangeLocationEvent.MyAccount -> showMyAccountDialog()
            is ChangeLocationEvent.Protect -> showProtectDialog(event.path)
            is ChangeLocationEvent.ProtectBenefits -> showProtectDialog(event.path)
            else -> {
                val url = getAccountProtectUrlUseCase.url
                when (event) {
                    is ChangeLocationEvent -> {
                        webAppDevAnalytics.reportUnknownDeeplink(url, event.path)
                    }
                    else -> {
                        webAppDevAnalytics.reportUnknownEvent(url, event.javaClass.simpleName)
                    }
                }
            }
        }
    }

    private fun showMyAccountDialog() {
        _dialogState.setValue(Event(NavigateBack))
        _dialogState.setValue(Event(Dismiss))
    }

    /**
     * The access token is stored synchronously, while the refresh token call returns a completable
     * that is subscribed through subscribeEmpty and handed to bind.
     */
    private fun storeSession(event: SessionData) {
        storeAccessTokenUseCase.storeToken(event.sessionToken)
        bind(
            storeRefreshTokenUseCase.revoke(event.refreshToken).subscribeEmpty()
        )
    }

    /**
     * Returns true, consuming the navigation, and posts OpenExternalWeb whenever host differs from
     * the cached one. The cached host is non-null, so a null host always differs:
     * onUrlChanged(null, u) posts OpenExternalWeb(u, false) and returns true.
     */
    fun onUrlChanged(host: String?, completeUrl: String): Boolean {
        return if (host != this.host) {
            _dialogState.postValue(Event(OpenExternalWeb(completeUrl, host != null)))
            true //consume as external web is opened
        } else {
            false //do nothing if host is not changed
        }
    }

    /**
     * Does nothing when hasError is false. Otherwise it wraps the url in an Exception and reports
     * it like any other load failure.
     */
    fun onLoadError(url: String, hasError: Boolean) {
        if (hasError) {
            onError(Exception("Failed to load my account protect: $url"))
        }
    }

    /**
     * The bridge subscription is set up before loadData. An error on the stream is only recorded
     * and ends that subscription, after which no bridge events are handled.
     */
    fun start() {
        bind(
            nativeBridge.getBridgeEventStream()
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    onWebStreamEventReceived(it)
                }, {
                    devAnalytics.recordNonFatal(it)
                })
        )
        loadData()
    }
}
