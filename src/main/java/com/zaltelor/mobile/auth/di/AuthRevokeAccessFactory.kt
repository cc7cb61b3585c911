/*
 * Supplies the logout use case to Dagger. get resolves the repository, revoke use case, session
 * controller and analytics providers and routes them through the static provideRevokeAccess. That
 * method calls AuthModule.provideRevokeAccess and rejects a null result. The factory holds only
 * the module and providers, so every get returns the object the module builds on that call.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.session.LogoutRepository
import com.zaltelor.mobile.account.domain.usecase.LogoutUseCase
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.domain.Auth2LogoutUseCase
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthRevokeAccessFactory(
    private val module: AuthModule,
    private val userAuthenticationRepositoryProvider: Provider<LogoutRepository>,
    private val revokeUserAccessUseCaseProvider: Provider<LogoutUseCase>,
    private val scopeManagerProvider: Provider<SessionController>,
    private val authDevAnalyticsProvider: Provider<CombinedAuthDevAnalytics>
) : Factory<Auth2LogoutUseCase> {
    override fun `get`(): Auth2LogoutUseCase {
        // Providers are resolved in the order the module method expects: repository, revoke use
        // case, scope manager, analytics.
        val result = provideRevokeAccess(module,
                userAuthenticationRepositoryProvider.get(), revokeUserAccessUseCaseProvider.get(),
                scopeManagerProvider.get(), authDevAnalyticsProvider.get())
        return result
    }

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthModule,
            userAuthenticationRepositoryProvider: Provider<LogoutRepository>,
            revokeUserAccessUseCaseProvider: Provider<LogoutUseCase>,
            scopeManagerProvider: Provider<SessionController>,
            authDevAnalyticsProvider: Provider<CombinedAuthDevAnalytics>
        ): AuthRevokeAccessFactory {
          // Only stores its arguments; nothing is resolved until get.
          return AuthRevokeAccessFactory(module, userAuthenticationRepositoryProvider,
              revokeUserAccessUseCaseProvider, scopeManagerProvider, authDevAnalyticsProvider)
        }

        public fun provideRevokeAccess(
            module: AuthModule,
            userAuthenticationRepository: LogoutRepository,
            revokeUserAccessUseCase: LogoutUseCase,
            scopeManager: SessionController,
            authDevAnalytics: CombinedAuthDevAnalytics
        ): Auth2LogoutUseCase {
          val result = module.provideRevokeAccess(userAuthenticationRepository,
              revokeUserAccessUseCase, scopeManager, authDevAnalytics)
          // A null result throws with this message and is never handed to the graph.
          return Preconditions.checkNotNull(result,
              "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
