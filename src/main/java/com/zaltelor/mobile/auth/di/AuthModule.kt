/*
 * Declares how the authentication graph is built: the request guard, interceptor, logout flow,
 * login preparation, token store and token refresher. Its only state is the initial access token
 * given to the constructor, which reaches the graph only through provideSessionRepository. The
 * guard, token store and refresher each receive a SessionRepository parameter, and because that
 * binding is @UserScoped they get the same instance within a user scope. Methods without a scope
 * annotation build a new object each time Dagger calls them.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.session.LogoutRepository
import com.zaltelor.mobile.auth.session.LogoutRepositoryImpl
import com.zaltelor.mobile.auth.session.LogoutApi
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.session2.LogoutInteractor
import com.zaltelor.mobile.session2.RefreshAccessTokenImpl
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.SessionPreparer
import com.zaltelor.mobile.session2.SessionPreparerImpl
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.session2.TokenStoreImpl
import com.zaltelor.mobile.auth.request.AuthInterceptor
import com.zaltelor.mobile.auth.request.AuthRequestGuard
import com.zaltelor.mobile.auth.request.Authenticator
import com.zaltelor.mobile.auth.session2.DefaultSessionRepository
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.analytics.CrashReporter as DevAnalytics
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.UpdateProfileUseCase
import com.zaltelor.mobile.session.config.ConfigRepository
import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import retrofit2.Retrofit

/**
 * Dagger cannot create a module that has constructor arguments, so an instance must be built by
 * hand with the token and passed in.
 */
@Module
class AuthModule(
    private val initialAccessToken: String,
) {

    @Provides
    fun provideAuthRequestGuard(
        sessionRepository: SessionRepository,
        scopeManager: SessionController,
        refreshAccessTokenUseCase: AuthTokenProvider,
        authDevAnalytics: CombinedAuthDevAnalytics,
    ): AuthRequestGuard = Authenticator(
        refreshAccessTokenUseCase = refreshAccessTokenUseCase,
        authDevAnalytics = authDevAnalytics,
        scopeManager = scopeManager,
        sessionRepository = sessionRepository,
    )

    /**
     * The return type is written with its full package because the parameter type imported from
     * auth.token is also called LogoutUseCase, and the short names would clash.
     */
    @Provides
    fun provideRevokeAccess(
        userAuthenticationRepository: LogoutRepository,
        revokeUserAccessUseCase: LogoutUseCase,
        scopeManager: SessionController,
        authDevAnalytics: CombinedAuthDevAnalytics,
    ): com.zaltelor.mobile.session2.LogoutUseCase = LogoutInteractor(
        userAuthenticationRepository = userAuthenticationRepository,
        revokeUserAccessUseCase = revokeUserAccessUseCase,
        scopeManager = scopeManager,
        authDevAnalytics = authDevAnalytics,
    )

    /**
     * AuthGuardFactory calls this method, so the interceptor always wraps whatever guard the graph
     * supplies.
     */
    @Provides
    fun provideAuthGuard(
        authRequestGuard: AuthRequestGuard,
    ): AuthInterceptor = AuthInterceptor(authRequestGuard)

    /**
     * Passes profile, dashboard, config, market, review and analytics collaborators into
     * SessionPreparerImpl by name. A renamed constructor parameter there must be renamed here too.
     */
    @Provides
    fun provideLoginFlow(
        getProfileUseCase: ProfileUseCase,
        getDashboardUseCase: DashboardRepository,
        segmentWrapper: SegmentWrapper,
        crashlyticsWrapper: CrashReporter,
        inAppReviewManager: ReminderStore,
        blueshiftWrapper: BlueshiftApi,
        checkLoginAllowedUseCase: UpdateProfileUseCase,
        marketProvider: MarketManager,
        getSessionConfigUseCase: ConfigRepository,
        devAnalytics: DevAnalytics,
        appsflyerWrapper: AnalyticsTracker,
    ): SessionPreparer = SessionPreparerImpl(
        getProfileUseCase = getProfileUseCase,
        getDashboardUseCase = getDashboardUseCase,
        segmentWrapper = segmentWrapper,
        crashlyticsWrapper = crashlyticsWrapper,
        inAppReviewManager = inAppReviewManager,
        blueshiftWrapper = blueshiftWrapper,
        checkLoginAllowedUseCase = checkLoginAllowedUseCase,
        marketProvider = marketProvider,
        getSessionConfigUseCase = getSessionConfigUseCase,
        devAnalytics = devAnalytics,
        appsflyerWrapper = appsflyerWrapper,
    )

    /**
     * One per signed-in user, seeded with the initialAccessToken, so a token refreshed through one
     * user is seen by every request of the session.
     */
    @Provides
    @UserScoped
    fun provideSessionRepository(): SessionRepository = DefaultSessionRepository(
        initialAccessToken = initialAccessToken,
    )

    /**
     * Wraps the user-scoped repository, so it works on the same instance that the guard and
     * refresher receive.
     */
    @Provides
    fun provideSessionService(
        sessionRepository: SessionRepository,
    ): TokenStore = TokenStoreImpl(sessionRepository)

    @Provides
    fun provideUserAuthenticationApi(@UserScopedMobileApi retrofit: Retrofit): LogoutApi =
        retrofit.create(LogoutApi::class.java)

    /**
     * This is the LogoutRepository that provideRevokeAccess receives.
     */
    @Provides
    fun provideUserAuthenticationRepository(
        schedulerProvider: SchedulerProvider,
        userAuthenticationApi: LogoutApi,
    ): LogoutRepository = LogoutRepositoryImpl(
        schedulerProvider = schedulerProvider,
        logoutApi = userAuthenticationApi,
    )

    @Provides
    fun provideTokenRefresher(
        sessionRepository: SessionRepository,
        refreshAccessTokenUseCase: AuthTokenProvider,
        scopeManager: SessionController,
        authDevAnalytics: CombinedAuthDevAnalytics,
    ): RefreshAccessTokenUseCase = RefreshAccessTokenImpl(
        sessionRepository = sessionRepository,
        refreshAccessTokenUseCase = refreshAccessTokenUseCase,
        scopeManager = scopeManager,
        authDevAnalytics = authDevAnalytics,
    )
}
