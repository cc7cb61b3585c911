/*
 * Produces a SessionTokenService for injection by passing a VersionSupportUseCase, a
 * CombinedAuthDevAnalytics, a MarketSelector and an AuthTokenApi to
 * AuthenticationModule.provideAuthorisationHandler. The factory stores only providers, so nothing
 * is built until get() runs. The companion's create wraps providers, and provideOAuthTracker
 * invokes the module step with ready instances.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.token.AuthTokenApi
import com.zaltelor.mobile.auth.token.SessionTokenService
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.market3.MarketSelector
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OAuthTrackerFactory(
    private val module: AuthenticationModule,
    private val versionSupportProvider: Provider<VersionSupportUseCase>,
    private val oauthAnalyticsProvider: Provider<CombinedAuthDevAnalytics>,
    private val trackerProvider: Provider<MarketSelector>,
    private val sessionProvider: Provider<AuthTokenApi>,
) : Factory<SessionTokenService> {
    /**
     * Each call resolves all four providers and asks the module again. Any reuse of one
     * SessionTokenService has to come from the module or the providers, because this class keeps
     * nothing between calls.
     */
    public override fun `get`(): SessionTokenService = provideOAuthTracker(module,
            versionSupportProvider.get(), oauthAnalyticsProvider.get(), trackerProvider.get(),
            sessionProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthenticationModule,
            versionSupportProvider: Provider<VersionSupportUseCase>,
            oauthAnalyticsProvider: Provider<CombinedAuthDevAnalytics>,
            trackerProvider: Provider<MarketSelector>,
            sessionProvider: Provider<AuthTokenApi>,
        ): OAuthTrackerFactory = OAuthTrackerFactory(module, versionSupportProvider,
            oauthAnalyticsProvider, trackerProvider, sessionProvider)

        // The analytics object goes second and the AuthTokenApi last, matching the order
        // provideAuthorisationHandler takes. If the module returns null, a NullPointerException
        // with the message below is raised.
        public fun provideOAuthTracker(
            module: AuthenticationModule,
            versionSupportUseCase: VersionSupportUseCase,
            oauthAnalytics: CombinedAuthDevAnalytics,
            tracker: MarketSelector,
            session: AuthTokenApi,
        ): SessionTokenService =
                Preconditions.checkNotNull(module.provideAuthorisationHandler(versionSupportUseCase,
                oauthAnalytics, tracker, session),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
