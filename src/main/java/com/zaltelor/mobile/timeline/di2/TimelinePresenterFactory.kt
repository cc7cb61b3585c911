/*
 * Supplies TimelineViewModel to Dagger by resolving eleven providers and handing their results,
 * together with the module, to TimelineModule.createTimelinePresenter. The factory holds only the
 * module and the providers and builds nothing at construction, so creating it touches no
 * dependency. Work happens in get(), which delegates to the companion's provideTimelinePresenter,
 * so the null check there covers both paths.
 */
package com.zaltelor.mobile.timeline.di2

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
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

// Provides TimelineViewModel through TimelineModule.createTimelinePresenter.
class TimelinePresenterFactory(
  private val module: TimelineModule,
  private val nativeBridgeProvider: Provider<NativeBridge>,
  private val getTimelineUrlUseCaseProvider: Provider<TimelineUrl>,
  private val setTimelineCookieUseCaseProvider: Provider<TimelineSessionRefresher>,
  private val screenNavigatorProvider: Provider<Navigator>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>,
  private val devAnalyticsProvider: Provider<CrashReporter>,
  private val storeAccessTokenUseCaseProvider: Provider<TokenStore>,
  private val storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>,
  private val timelineAnalyticsProvider: Provider<TimelineAnalytics>,
  private val webAppDevAnalyticsProvider: Provider<UnknownEventReporter>
) : Factory<TimelineViewModel>  {
    /**
     * Each call invokes every provider once and builds a fresh view model. Whether each provider
     * returns a new or a shared object depends on how its own binding is scoped.
     */
    override fun get(): TimelineViewModel {
        // Arguments follow provideTimelinePresenter's parameter order, with webAppDevAnalytics
        // last. Every parameter has a distinct type, so a misplaced provider fails compilation
        // rather than wiring the wrong object.
        return provideTimelinePresenter(module, nativeBridgeProvider.get(), getTimelineUrlUseCaseProvider.get(),
                setTimelineCookieUseCaseProvider.get(), screenNavigatorProvider.get(), schedulerProviderProvider.get(),
                refreshWebSessionUseCaseProvider.get(), devAnalyticsProvider.get(), storeAccessTokenUseCaseProvider.get(),
                storeRefreshTokenUseCaseProvider.get(), timelineAnalyticsProvider.get(), webAppDevAnalyticsProvider.get())
    }

    /**
     * The static helpers let callers build the factory or run the provision without holding a
     * factory instance.
     */
    companion object {
        /**
         * Exposes create as a static method to Java callers. It forwards the module and the eleven
         * providers unchanged, in the constructor's order.
         */
        @JvmStatic
        fun create(
            module: TimelineModule,
            nativeBridgeProvider: Provider<NativeBridge>,
            getTimelineUrlUseCaseProvider: Provider<TimelineUrl>,
            setTimelineCookieUseCaseProvider: Provider<TimelineSessionRefresher>,
            screenNavigatorProvider: Provider<Navigator>,
            schedulerProviderProvider: Provider<SchedulerProvider>,
            refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>,
            devAnalyticsProvider: Provider<CrashReporter>,
            storeAccessTokenUseCaseProvider: Provider<TokenStore>,
            storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>,
            timelineAnalyticsProvider: Provider<TimelineAnalytics>,
            webAppDevAnalyticsProvider: Provider<UnknownEventReporter>
        ): TimelinePresenterFactory = TimelinePresenterFactory(
            module,
            nativeBridgeProvider,
            getTimelineUrlUseCaseProvider,
            setTimelineCookieUseCaseProvider,
            screenNavigatorProvider,
            schedulerProviderProvider,
            refreshWebSessionUseCaseProvider,
            devAnalyticsProvider,
            storeAccessTokenUseCaseProvider,
            storeRefreshTokenUseCaseProvider,
            timelineAnalyticsProvider,
            webAppDevAnalyticsProvider)

        /**
         * This is the only place the module method is invoked. If it returns null, checkNotNull
         * throws a NullPointerException with the given message instead of letting null reach the
         * injected fragment.
         */
        fun provideTimelinePresenter(
            instance: TimelineModule,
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
        ): TimelineViewModel = Preconditions.checkNotNull(instance.createTimelinePresenter(nativeBridge,
        getTimelineUrlUseCase, setTimelineCookieUseCase, screenNavigator, schedulerProvider, refreshWebSessionUseCase,
                devAnalytics, storeAccessTokenUseCase, storeRefreshTokenUseCase, timelineAnalytics, webAppDevAnalytics),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
