/*
 * Dagger factory for TokenRevoker. get resolves the AuthRepository provider and passes the
 * repository to the module's createRefreshUseCase, whose result must not be null.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.auth.session.AuthRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TokenRevokerProvider(
  private val module: AuthModule,
  private val param0: Provider<AuthRepository>
) : Factory<TokenRevoker> {
  override fun get(): TokenRevoker = provideTokenRevoker(module,
      param0.get())

  companion object {
    @JvmStatic
    fun create(
      module: AuthModule,
      param0: Provider<AuthRepository>
    ): TokenRevokerProvider = TokenRevokerProvider(module,
        param0)

    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of injecting null.
    fun provideTokenRevoker(module: AuthModule, param0: AuthRepository):
        TokenRevoker =
        Preconditions.checkNotNull(module.createRefreshUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
