/*
 * Supplies the remote AuthenticationApi, imported here under the alias TwoFactorAuthenticationApi.
 * It takes a Retrofit instance from its provider on every get() and asks TwoFactorModule to build
 * the service from it.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactorauth.repository.remote.AuthenticationApi as TwoFactorAuthenticationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class TwoFactorAuthenticationApiFactory(
  private val module: TwoFactorModule,
  private val param0: Provider<Retrofit>,
) : Factory<TwoFactorAuthenticationApi> {
  override fun `get`(): TwoFactorAuthenticationApi = provideTwoFactorAuthenticationApi(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: TwoFactorModule, param0: Provider<Retrofit>):
        TwoFactorAuthenticationApiFactory = TwoFactorAuthenticationApiFactory(module, param0)

    // Throws NullPointerException with the given message if the module returns null instead of a
    // service.
    public fun provideTwoFactorAuthenticationApi(module: TwoFactorModule, param0: Retrofit):
        TwoFactorAuthenticationApi =
        Preconditions.checkNotNull(module.provideTwoFactorAuthenticationApi(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
