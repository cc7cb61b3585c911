/*
 * Supplies AuthRequestGuard instances to Dagger by resolving four providers and passing their
 * values to AuthModule.provideAuthRequestGuard. create only builds the factory from the module and
 * the providers. The static provideAuthRequestGuard does the module call and the null check, so
 * get and any direct caller go through one path. Nothing is cached, so each get returns whatever
 * new guard the module builds.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.request.AuthRequestGuard
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthRequestGuardFactory(
    private val module: AuthModule,
    private val sessionRepositoryProvider: Provider<SessionRepository>,
    private val scopeManagerProvider: Provider<SessionController>,
    private val refreshAccessTokenUseCaseProvider: Provider<AuthTokenProvider>,
    private val authDevAnalyticsProvider: Provider<CombinedAuthDevAnalytics>
) : Factory<AuthRequestGuard> {
    override fun `get`(): AuthRequestGuard {
        // All four providers are resolved on every get and passed by position in the module
        // method's order: repository, controller, token provider, analytics. Each position has a
        // distinct type, so a reordering would fail to compile.
        val result = provideAuthRequestGuard(module,
                sessionRepositoryProvider.get(), scopeManagerProvider.get(),
                refreshAccessTokenUseCaseProvider.get(), authDevAnalyticsProvider.get())
        return result
    }

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthModule,
            sessionRepositoryProvider: Provider<SessionRepository>,
            scopeManagerProvider: Provider<SessionController>,
            refreshAccessTokenUseCaseProvider: Provider<AuthTokenProvider>,
            authDevAnalyticsProvider: Provider<CombinedAuthDevAnalytics>
        ): AuthRequestGuardFactory {
          // Construction only; no provider is called until get.
          return AuthRequestGuardFactory(module, sessionRepositoryProvider, scopeManagerProvider,
              refreshAccessTokenUseCaseProvider, authDevAnalyticsProvider)
        }

        public fun provideAuthRequestGuard(
            module: AuthModule,
            sessionRepository: SessionRepository,
            scopeManager: SessionController,
            refreshAccessTokenUseCase: AuthTokenProvider,
            authDevAnalytics: CombinedAuthDevAnalytics
        ): AuthRequestGuard {
          val result = module.provideAuthRequestGuard(sessionRepository, scopeManager,
              refreshAccessTokenUseCase, authDevAnalytics)
          // A null guard from the module throws here with this message and is never returned.
          return Preconditions.checkNotNull(result,
              "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
