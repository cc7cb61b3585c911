/*
 * Decides at launch whether the user is logged in. start records a session start, then runs
 * hasRefreshTokenUseCase and posts the mapped SplashState to events, wrapped in a one-shot Event;
 * each call to start repeats both steps.
 */
package com.zaltelor.mobile.splash.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.splash.presentation.state.SplashState

/**
 This view-model decides whether the user is logged in or not and emits the matching
 navigation event.
 */
class SplashViewModel constructor(private val hasRefreshTokenUseCase: IsLoggedInUseCase,
                                  private val schedulerProvider: SchedulerProvider,
                                  private val appStartupAnalytics: AnalyticsTracker) : DisposableViewModel() {

    private val liveEvent = MutableLiveData<Event<SplashState>>()
    val events: LiveData<Event<SplashState>>
        get() = liveEvent

    private fun checkRefreshToken() {
        val subscribe = hasRefreshTokenUseCase.execute()
                .onErrorReturnItem(false)
                .observeOn(schedulerProvider.mainThread())
                .map(TokenStateMapper.instance)
                .subscribe { event -> liveEvent.postValue(Event(event)) }

        bind(subscribe)
    }

    fun start() {
        appStartupAnalytics.trackSessionStart()
        checkRefreshToken()
    }

}
