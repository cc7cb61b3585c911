/*
 * Declares how Dagger builds the timeline's analytics object and its TimelineViewModel from
 * injected collaborators. The TimelineAnalytics made by createTimelineAnalytics has the same type
 * as one of createTimelinePresenter's inputs. Neither method carries a scope annotation, so each
 * request for either type runs the method again.
 */
package com.zaltelor.mobile.timeline.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.timeline.api.domain.TimelineSessionRefresher
import com.zaltelor.mobile.timeline.api.domain.TimelineUrl
import com.zaltelor.mobile.timeline.presentation.viewmodel.TimelineViewModel
import com.zaltelor.mobile.resources11.TimelineAnalytics
import dagger.Module
import dagger.Provides

/**
 * Both methods construct and return a new object and read no field of the module, so one module
 * instance can serve any number of requests.
 */
@Module
class TimelineModule {

    /**
     * Passes both arguments straight to the constructor in the order they are received.
     */
    @Provides
    fun createTimelineAnalytics(segmentWrapper: SegmentWrapper, devAnalytics: CrashReporter): TimelineAnalytics =
        TimelineAnalytics(segmentWrapper, devAnalytics)

    /**
     * The constructor takes its arguments in a different order from this method's parameters:
     * webAppDevAnalytics is the last parameter here but the eighth constructor argument, just
     * after devAnalytics. Any change to either list must keep this mapping, because the generated
     * factory calls this method by position.
     */
    @Provides
    fun createTimelinePresenter(
        nativeBridge: NativeBridge,
        getTimelineUrlUseCase: TimelineUrl,
        setTimelineCookieUseCase: TimelineSessionRefresher,
        screenNavigator: Navigator,
        schedulerProvider: SchedulerProvider,
        refreshWebSessionUseCase: RefreshAccessTokenUseCase,
        devAnalytics: CrashReporter,
        storeAccessTokenUseCase: TokenStore,
        storeRefreshTokenUseCase: TokenRevoker,
        timelineAnalytics: TimelineAnalytics,
        webAppDevAnalytics: UnknownEventReporter
    ): TimelineViewModel =
        TimelineViewModel(
            nativeBridge,
            getTimelineUrlUseCase,
            setTimelineCookieUseCase,
            screenNavigator,
            schedulerProvider,
            refreshWebSessionUseCase,
            devAnalytics,
            webAppDevAnalytics,
            storeAccessTokenUseCase,
            storeRefreshTokenUseCase,
            timelineAnalytics
        )
}
