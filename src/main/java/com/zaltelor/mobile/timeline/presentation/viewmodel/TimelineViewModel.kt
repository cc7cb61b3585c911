/*
 * Drives a web-based timeline screen. start subscribes to the native bridge's event stream, and
 * fetchTimelineUrl refreshes the session cookie before publishing the page URL through viewData.
 * Bridge events are routed to session refresh, token storage, deep-link navigation or
 * unknown-event reporting. Every subscription is passed to bind, and stream results are observed
 * on the main thread before LiveData is updated.
 */
package com.zaltelor.mobile.timeline.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.timeline.api.domain.TimelineSessionRefresher
import com.zaltelor.mobile.timeline.api.domain.TimelineUrl
import com.zaltelor.mobile.resources11.TimelineAnalytics
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.SessionTimeOut

class TimelineViewModel(
        val nativeBridge: NativeBridge,
        private val getTimelineUrlUseCase: TimelineUrl,
        private val setTimelineCookieUseCase: TimelineSessionRefresher,
        private val screenNavigator: Navigator,
        private val schedulerProvider: SchedulerProvider,
        private val refreshWebSessionUseCase: RefreshAccessTokenUseCase,
        private val devAnalytics: CrashReporter,
        private val webAppDevAnalytics: UnknownEventReporter,
        private val storeAccessTokenUseCase: TokenStore,
        private val storeRefreshTokenUseCase: TokenRevoker,
        private val timelineAnalytics: TimelineAnalytics
) : DisposableViewModel() {

    /**
     * Holds Loading while a session refresh runs, Data with the timeline URL once the cookie is
     * set, or Error; Loading uses postValue because it fires on the subscribing thread.
     */
    val viewData = MutableLiveData<Resource<String>>()
    /**
     * Wraps TimelineState in Event; it is posted just before the navigator opens a deep link.
     */
    val navigationState = MutableLiveData<Event<TimelineState>>()

    /**
     * Handles SessionTimeOut. It records the auth failure and emits Loading on subscribe, then
     * chains into fetchTimelineUrl on success; a failed refresh goes to showError without
     * recordNonFatal.
     */
    private fun refreshWebSession() {
        timelineAnalytics.trackWebviewAuthFailure()
        bind(refreshWebSessionUseCase.execute()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { viewData.postValue(Resource.Loading()) }
                .subscribe(::fetchTimelineUrl, ::showError))
    }

    /**
     * Branch order matters: the three known ChangeLocationEvent subtypes must precede the general
     * ChangeLocationEvent case or they would be reported as unknown deeplinks. Any other event is
     * reported by its simple class name with the current timeline URL.
     */
    private fun onWebStreamEventReceived(event: NativeBridgeEvent) = when (event) {
        is SessionTimeOut -> refreshWebSession()
        is SessionData -> storeSession(event)
        is ChangeLocationEvent.Report -> navigateToPath(event.path)
        is ChangeLocationEvent.Offers -> navigateToPath(event.path)
        is ChangeLocationEvent.Coaching -> navigateToPath(event.path)
        is ChangeLocationEvent -> webAppDevAnalytics.reportUnknownDeeplink(getTimelineUrlUseCase.url, event.path)
        else -> webAppDevAnalytics.reportUnknownEvent(getTimelineUrlUseCase.url, event.javaClass.simpleName)

    }

    private fun showError(error: Throwable) {
        viewData.setValue(Resource.Error(error))
    }

    /**
     * Stores the session token synchronously, then binds the revoke call on the refresh token,
     * discarding its result through subscribeEmpty.
     */
    private fun storeSession(data: SessionData) {
        storeAccessTokenUseCase.storeToken(data.sessionToken)
        bind(storeRefreshTokenUseCase.revoke(data.refreshToken).subscribeEmpty())
    }

    /**
     * After refreshSession completes, reads url and publishes it as Data; when url is null nothing
     * is emitted, so viewData keeps its prior value, for example Loading. Failures are recorded as
     * non-fatal and then shown as Error.
     */
    fun fetchTimelineUrl() {
        bind(setTimelineCookieUseCase.refreshSession()
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    getTimelineUrlUseCase
                            .url
                            ?.let { viewData.setValue(Resource.Data(it)) }
                }, {
                    devAnalytics.recordNonFatal(it)
                    showError(it)
                }))
    }

    /**
     * The match is a case-insensitive substring test, so a request to .../Timeline/feed also sets
     * Error; any other URL is ignored.
     */
    fun onUrlRequest(urlRequest: String) {
        // A failed request for the timeline page itself is shown as an error
        if (urlRequest.contains("/timeline", true)) {
            showError(Throwable("Could not load timeline"))
        }
    }

    fun openTimelineHelp() {
        screenNavigator.openWebContent(WebContent.TIMELINE_HELP)
    }

    /**
     * Posts Navigated before opening the deep link so observers learn the screen is leaving.
     */
    private fun navigateToPath(path: String) {
        navigationState.postValue(Event(TimelineState.Navigated))
        screenNavigator.openDeeplink(path)
    }

    /**
     * Must be called for bridge events to be handled; each call binds one more subscription to the
     * stream.
     */
    fun start() {
        bind(nativeBridge.getBridgeEventStream()
                .observeOn(schedulerProvider.mainThread())
                .subscribe { onWebStreamEventReceived(it) })
    }
}
