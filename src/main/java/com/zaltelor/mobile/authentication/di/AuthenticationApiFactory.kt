/*
 * Supplies AuthenticationApi to the Dagger graph. Each get() takes a Retrofit from its provider
 * and hands it to the module's provideAuthenticationApi, and a null result becomes a failure.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.AuthenticationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class AuthenticationApiFactory(
  private val module: AuthenticationModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<AuthenticationApi> {
  public override fun `get`(): AuthenticationApi =
      provideAuthenticationApi(module, retrofitProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(module: AuthenticationModule, retrofitProvider: Provider<Retrofit>):
        AuthenticationApiFactory = AuthenticationApiFactory(module, retrofitProvider)

    // Lets callers build the API from a Retrofit they already hold. A null from the module throws
    // NullPointerException with the message below.
    public fun provideAuthenticationApi(module: AuthenticationModule, retrofit: Retrofit):
        AuthenticationApi =
        Preconditions.checkNotNull(module.provideAuthenticationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
