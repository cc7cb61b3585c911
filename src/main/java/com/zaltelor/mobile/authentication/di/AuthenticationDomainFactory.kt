/*
 * Builds a SignInFlow for Dagger by resolving four dependencies from their providers and passing
 * them, with the module, to DomainModule.createSignInFlow. get() asks every provider afresh on
 * each call and keeps no result, so whether instances are shared depends on how those providers
 * are scoped.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.auth.token.SessionTokenService
import com.zaltelor.mobile.authentication.domain.RefreshUserAccessUseCase
import com.zaltelor.mobile.authentication.domain.SignInFlow
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthenticationDomainFactory(
  private val module: DomainModule,
  private val useCaseProvider: Provider<IsLoggedInUseCase>,
  private val domainProvider: Provider<RefreshUserAccessUseCase>,
  private val repositoryProvider: Provider<WebAuthStore>,
  private val exchangeProvider: Provider<SessionTokenService>
) : Factory<SignInFlow> {
  /**
   * Provider order matches createSignInFlow's parameters: the logged-in use case, the refresh use
   * case, the web auth store, then the session token service.
   */
  public override fun `get`(): SignInFlow =
      provideAuthenticationDomain(module, useCaseProvider.`get`(), domainProvider.`get`(),
      repositoryProvider.`get`(), exchangeProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: DomainModule,
      useCaseProvider: Provider<IsLoggedInUseCase>,
      domainProvider: Provider<RefreshUserAccessUseCase>,
      repositoryProvider: Provider<WebAuthStore>,
      exchangeProvider: Provider<SessionTokenService>
    ): AuthenticationDomainFactory = AuthenticationDomainFactory(module, useCaseProvider,
        domainProvider, repositoryProvider, exchangeProvider)

    // Can be called directly with ready instances, skipping the providers. A null from
    // createSignInFlow still fails here with NullPointerException instead of reaching a consumer.
    public fun provideAuthenticationDomain(
      module: DomainModule,
      isLoggedInUseCase: IsLoggedInUseCase,
      refreshUserAccessUseCase: RefreshUserAccessUseCase,
      webAuthStore: WebAuthStore,
      sessionTokenService: SessionTokenService
    ): SignInFlow =
        Preconditions.checkNotNull(module.createSignInFlow(isLoggedInUseCase,
        refreshUserAccessUseCase, webAuthStore, sessionTokenService),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
