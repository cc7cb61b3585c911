/*
 * Builds a RefreshAccessTokenUseCase for Dagger from four dependencies held as providers:
 * SessionRepository, AuthTokenProvider, SessionController and CombinedAuthDevAnalytics. Nothing is
 * resolved at construction. get() pulls one instance from each provider and hands them, with the
 * module, to provideAuthenticationFlow, which delegates to AuthModule.provideTokenRefresher. A
 * null from the module becomes an exception rather than a return value.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthenticationFlowFactory(
    module: AuthModule,
    serviceComponent: Provider<SessionRepository>,
    sessionManager: Provider<AuthTokenProvider>,
    authStorage: Provider<SessionController>,
    oauthAnalytics: Provider<CombinedAuthDevAnalytics>,
) : Factory<RefreshAccessTokenUseCase> {
  private val module: AuthModule

  /**
   * Field names do not match the types they carry: serviceComponent holds the SessionRepository
   * provider and authStorage holds the SessionController provider.
   */
  private val serviceComponent: Provider<SessionRepository>

  private val sessionManager: Provider<AuthTokenProvider>

  private val authStorage: Provider<SessionController>

  private val oauthAnalytics: Provider<CombinedAuthDevAnalytics>

  init {
    this.module = module
    this.serviceComponent = serviceComponent
    this.sessionManager = sessionManager
    this.authStorage = authStorage
    this.oauthAnalytics = oauthAnalytics
  }

  /**
   * Kotlin evaluates the arguments left to right, so the providers are invoked in declaration
   * order, and a provider that throws stops the later ones from being called.
   */
  override public fun `get`(): RefreshAccessTokenUseCase = provideAuthenticationFlow(module,
      serviceComponent.get(), sessionManager.get(), authStorage.get(), oauthAnalytics.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: AuthModule,
      serviceComponent: Provider<SessionRepository>,
      sessionManager: Provider<AuthTokenProvider>,
      authStorage: Provider<SessionController>,
      oauthAnalytics: Provider<CombinedAuthDevAnalytics>,
    ): AuthenticationFlowFactory = AuthenticationFlowFactory(module, serviceComponent, sessionManager,
        authStorage, oauthAnalytics)

    public fun provideAuthenticationFlow(
      module: AuthModule,
      serviceComponent: SessionRepository,
      sessionManager: AuthTokenProvider,
      authStorage: SessionController,
      oauthAnalytics: CombinedAuthDevAnalytics,
    ): RefreshAccessTokenUseCase =
        Preconditions.checkNotNull(module.provideTokenRefresher(serviceComponent,
        sessionManager, authStorage, oauthAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
