/*
 * Declares how the timeline session refresher and the web app session cookie use case are built
 * from app-wide dependencies. provideTimelineInteractor takes the cookie use case as a parameter,
 * so that use case is resolved before any refresher can be built. The URL provider, link launcher
 * and Gson handed to both come from the same graph. Neither provider carries a scope annotation,
 * so each request builds a new object.
 */
package com.zaltelor.mobile.timeline.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.SetWebAppSessionCookieUseCaseImpl
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.timeline.api.domain.TimelineSessionRefresher
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/**
 * This module provides timeline specific objects.
 */
@Module
class TimelineModule {

    /**
     * Wraps its arguments in a new TimelineSessionRefresher on every call. They are passed by
     * name, so their order here does not have to match the constructor's, and
     * refreshWebSessionUseCase is fed from the RefreshAccessTokenUseCase binding.
     */
    @Provides
    fun provideTimelineInteractor(
        urlProvider: UrlProvider2,
        webUtils: LinkLauncher,
        gson: Gson,
        refreshWebSessionUseCase: RefreshAccessTokenUseCase,
        setWebAppSessionCookieUseCase: SetWebAppSessionCookieUseCaseImpl,
    ): TimelineSessionRefresher = TimelineSessionRefresher(
        urlProvider = urlProvider,
        webUtils = webUtils,
        gson = gson,
        refreshWebSessionUseCase = refreshWebSessionUseCase,
        setWebAppSessionCookieUseCase = setWebAppSessionCookieUseCase,
    )

    /**
     * This binding supplies the use case that provideTimelineInteractor asks for, so the
     * interactor always gets a SetWebAppSessionCookieUseCaseImpl from this module. It is bound by
     * its own type: the app graph already binds CompletableUseCase (to the registration one).
     */
    @Provides
    fun provideSetWebAppSessionCookieUseCase(
        authenticationRepository: AuthRepository,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        getSessionIdUseCase: AuthenticationIdProvider,
        urlProvider: UrlProvider2,
        webUtils: LinkLauncher,
        gson: Gson,
        marketProvider: MarketManager,
        sessionRepository: SessionRepository,
    ): SetWebAppSessionCookieUseCaseImpl = SetWebAppSessionCookieUseCaseImpl(
        sessionRepository = sessionRepository,
        authRepository = authenticationRepository,
        getUniqueInstallationIdUseCase = getUniqueInstallationIdUseCase,
        getSessionIdUseCase = getSessionIdUseCase,
        urlProvider = urlProvider,
        webLauncher = webUtils,
        gson = gson,
        marketProvider = marketProvider,
    )
}
