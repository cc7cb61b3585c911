/*
 * Supplies a LogoutApi to Dagger: get() pulls the current Retrofit from its provider and passes it
 * to AuthModule.provideUserAuthenticationApi, and a null result is rejected instead of returned.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.session.LogoutApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ApiServiceFactory(module: AuthModule, retrofit: Provider<Retrofit>) : Factory<LogoutApi> {
  private val module: AuthModule

  private val retrofit: Provider<Retrofit>

  init {
    this.module = module
    this.retrofit = retrofit
  }

  /**
   * Resolves the Retrofit provider on every call and keeps nothing, so each get() asks the module
   * again.
   */
  override public fun `get`(): LogoutApi = provideApiService(module, retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(module: AuthModule, retrofit: Provider<Retrofit>): ApiServiceFactory =
        ApiServiceFactory(module, retrofit)

    // Throws NullPointerException with the given message if the module returns null.
    public fun provideApiService(module: AuthModule, retrofit: Retrofit): LogoutApi =
        Preconditions.checkNotNull(module.provideUserAuthenticationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
