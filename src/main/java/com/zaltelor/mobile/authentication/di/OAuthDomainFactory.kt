/*
 * Builds a RefreshUserAccessUseCase for Dagger from version support, combined analytics and an
 * AuthTokenProvider, passing them with the module to DomainModule.createRefreshUserAccessUseCase.
 * The type it produces is the one AuthenticationDomainFactory requests through domainProvider for
 * createSignInFlow. The factory holds only providers and caches nothing.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.authentication.domain.RefreshUserAccessUseCase
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OAuthDomainFactory(
  private val module: DomainModule,
  private val versionProvider: Provider<VersionSupportUseCase>,
  private val analyticsProvider: Provider<CombinedAuthDevAnalytics>,
  private val referrerProvider: Provider<AuthTokenProvider>
) : Factory<RefreshUserAccessUseCase> {
  /**
   * Each call resolves all three providers again. referrerProvider is the one that yields the
   * AuthTokenProvider.
   */
  public override fun `get`(): RefreshUserAccessUseCase =
      provideOAuthDomain(module, versionProvider.`get`(), analyticsProvider.`get`(),
      referrerProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: DomainModule,
      versionProvider: Provider<VersionSupportUseCase>,
      analyticsProvider: Provider<CombinedAuthDevAnalytics>,
      referrerProvider: Provider<AuthTokenProvider>
    ): OAuthDomainFactory = OAuthDomainFactory(module, versionProvider, analyticsProvider,
        referrerProvider)

    // Can be called directly with ready instances, skipping the providers. A null from the module
    // throws NullPointerException carrying the message below.
    public fun provideOAuthDomain(
      module: DomainModule,
      versionSupportUseCase: VersionSupportUseCase,
      combinedAuthDevAnalytics: CombinedAuthDevAnalytics,
      authTokenProvider: AuthTokenProvider
    ): RefreshUserAccessUseCase =
        Preconditions.checkNotNull(module.createRefreshUserAccessUseCase(versionSupportUseCase,
        combinedAuthDevAnalytics, authTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
