/*
 * Wires the authentication graph for Dagger. A Segment wrapper becomes one shared analytics
 * tracker, which feeds singleton error, flow and web flow analytics, and these are merged into one
 * delegating CombinedAuthDevAnalytics. That combined object is injected into the deep link
 * handler, the token exchange and refresh services, logout and the code verifier, while the
 * repository-backed use cases get only AuthRepository. Bindings marked @Singleton give one
 * instance per component, and unscoped ones give a new object on each injection. The factory
 * classes in this package call these methods with arguments in this order, so the two must stay in
 * step.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.AuthDeepLinkHandler
import com.zaltelor.mobile.auth.token.AuthTokenApi
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.AuthenticationIdProviderImpl
import com.zaltelor.mobile.auth.token.ClearSessionIdUseCase
import com.zaltelor.mobile.auth.token.ClearSessionIdUseCaseImpl
import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.DeviceNameProviderImpl
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.auth.token.IsLoggedInUseCaseImpl
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.auth.token.LogoutUseCaseImpl
import com.zaltelor.mobile.auth.token.OAuthCodeVerifierUtil
import com.zaltelor.mobile.auth.token.TokenExchangeServiceImpl
import com.zaltelor.mobile.auth.token.TokenRefresher
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.auth.token.TokenRevokerImpl
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProviderImpl
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapperImpl
import com.zaltelor.mobile.authentication.oauth.analytics.AnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.AuthErrorDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.AuthFlowDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.DelegatingAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.SegmentAnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.TrackingAuthErrorDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.TrackingAuthFlowDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.TrackingWebAuthFlowDevAnalytics
import com.zaltelor.mobile.authentication.oauth.analytics.WebAuthFlowDevAnalytics
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.analytics.CrashReporter as DevAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

// Dagger 2 module for authentication components
@Module
class AuthModule {

    /**
     * As a singleton, this handler and the AuthRepository, WebAuthStore and combined analytics it
     * holds are shared by every consumer for the life of the component.
     */
    @Provides
    @Singleton
    fun createWebAuthUseCase(
        authenticationRepository: AuthRepository,
        webAuthRepository: WebAuthStore,
        authDevAnalytics: CombinedAuthDevAnalytics
    ): DeepLinkHandler = AuthDeepLinkHandler(authenticationRepository, webAuthRepository, authDevAnalytics)

    /**
     * Unscoped, so each injection builds a new IsLoggedInUseCaseImpl.
     */
    @Provides
    fun createAuthRepoUseCase(
        authenticationRepository: AuthRepository
    ): IsLoggedInUseCase {
        return IsLoggedInUseCaseImpl(authenticationRepository)
    }

    /**
     * Takes no dependencies, so its factory holds only the module.
     */
    @Provides
    @Singleton
    fun createEmptyUseCase(): DeviceNameProvider = DeviceNameProviderImpl()

    /**
     * As a singleton, every consumer reads the installation id through one instance built over
     * PreferencesHolder.
     */
    @Provides
    @Singleton
    fun createUniqueInstallationIdUseCase(
        csUserPreferences: PreferencesHolder
    ): UniqueInstallationIdProvider {
        return UniqueInstallationIdProviderImpl(csUserPreferences)
    }

    @Provides
    @Singleton
    fun createMapper(): TokenResponseMapper = TokenResponseMapperImpl()

    /**
     * Unscoped, so each injection gets a new TokenExchangeServiceImpl. It takes the same five
     * dependencies in the same order as createLogoutUseCase but is bound to AuthTokenApi rather
     * than AuthTokenProvider.
     */
    @Provides
    fun createSessionUseCase(
        authDevAnalytics: CombinedAuthDevAnalytics,
        authenticationRepository: AuthRepository,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        mapper: TokenResponseMapper,
        getSessionIdUseCase: AuthenticationIdProvider
    ): AuthTokenApi = TokenExchangeServiceImpl(
        authDevAnalytics,
        authenticationRepository,
        getUniqueInstallationIdUseCase,
        mapper,
        getSessionIdUseCase
    )

    @Provides
    @Singleton
    fun createGetSessionIdUseCase(authenticationRepository: AuthRepository): AuthenticationIdProvider {
        return AuthenticationIdProviderImpl(authenticationRepository)
    }

    @Provides
    @Singleton
    fun createClearSessionIdUseCase(authenticationRepository: AuthRepository): ClearSessionIdUseCase {
        return ClearSessionIdUseCaseImpl(authenticationRepository)
    }

    /**
     * Although its inputs match createSessionUseCase, this binds a TokenRefresher to
     * AuthTokenProvider, so the two interfaces are served by different classes.
     */
    @Provides
    fun createLogoutUseCase(
        authDevAnalytics: CombinedAuthDevAnalytics,
        authenticationRepository: AuthRepository,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        mapper: TokenResponseMapper,
        getSessionIdUseCase: AuthenticationIdProvider
    ): AuthTokenProvider {
        return TokenRefresher(
            authDevAnalytics,
            authenticationRepository,
            getUniqueInstallationIdUseCase,
            mapper,
            getSessionIdUseCase
        )
    }

    /**
     * DevAnalytics is the import alias for com.zaltelor.mobile.analytics.CrashReporter. It is a
     * different type from the tracking CrashReporter used by the flow analytics bindings below.
     */
    @Provides
    fun createSessionAnalyticsUseCase(
        authenticationRepository: AuthRepository,
        authDevAnalytics: CombinedAuthDevAnalytics,
        devAnalytics: DevAnalytics,
        clearSessionIdUseCase: ClearSessionIdUseCase
    ): LogoutUseCase {
        return LogoutUseCaseImpl(
            authenticationRepository,
            authDevAnalytics,
            devAnalytics,
            clearSessionIdUseCase
        )
    }

    /**
     * Unscoped, so a new TokenRevokerImpl is built from the repository alone on each injection.
     */
    @Provides
    fun createRefreshUseCase(authenticationRepository: AuthRepository): TokenRevoker {
        return TokenRevokerImpl(authenticationRepository)
    }

    @Provides
    @Singleton
    fun createAuthUseCase(authDevAnalytics: CombinedAuthDevAnalytics): OAuthCodeVerifierUtil {
        return OAuthCodeVerifierUtil(authDevAnalytics)
    }

    /**
     * The three analytics are passed to DelegatingAuthDevAnalytics in error, flow, web flow order.
     * Because this is a singleton, every consumer of CombinedAuthDevAnalytics shares this one
     * delegating instance.
     */
    @Provides
    @Singleton
    fun createAuthAnalytics(
        authErrorDevAnalytics: AuthErrorDevAnalytics,
        authFlowDevAnalytics: AuthFlowDevAnalytics,
        webAuthFlowDevAnalytics: WebAuthFlowDevAnalytics
    ): CombinedAuthDevAnalytics = DelegatingAuthDevAnalytics(
        authErrorDevAnalytics,
        authFlowDevAnalytics,
        webAuthFlowDevAnalytics
    )

    /**
     * The single tracker built here is shared by the error, flow and web flow analytics, since all
     * four bindings are singletons.
     */
    @Provides
    @Singleton
    fun createTracker(
        segmentWrapper: SegmentWrapper
    ): AnalyticsTracker = SegmentAnalyticsTracker(
        segmentWrapper
    )

    /**
     * Error analytics takes only the tracker and no crash reporter.
     */
    @Provides
    @Singleton
    fun createAuthErrorDevAnalytics(
        tracker: AnalyticsTracker
    ): AuthErrorDevAnalytics = TrackingAuthErrorDevAnalytics(
        tracker
    )

    /**
     * Flow and web flow analytics take identical inputs, crash reporter then tracker, but build
     * different Tracking classes.
     */
    @Provides
    @Singleton
    fun createAuthFlowDevAnalytics(
        crashlyticsWrapper: CrashReporter,
        tracker: AnalyticsTracker
    ): AuthFlowDevAnalytics = TrackingAuthFlowDevAnalytics(
        crashlyticsWrapper,
        tracker
    )

    @Provides
    @Singleton
    fun createWebAuthDevAnalytics(
        crashlyticsWrapper: CrashReporter,
        tracker: AnalyticsTracker
    ): WebAuthFlowDevAnalytics = TrackingWebAuthFlowDevAnalytics(
        crashlyticsWrapper,
        tracker
    )
}
