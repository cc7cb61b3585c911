/*
 * Dagger factory that supplies a TokenResponseMapper by calling the module's createMapper on each
 * get, and fails through checkNotNull if the module returns null.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MapperProvider(
  private val module: AuthModule
) : Factory<TokenResponseMapper> {
  override fun get(): TokenResponseMapper = provideTokenMapper(module)

  companion object {
    @JvmStatic
    fun create(module: AuthModule): MapperProvider = MapperProvider(module)

    // Needs nothing beyond the module, so create takes only the module.
    fun provideTokenMapper(module: AuthModule): TokenResponseMapper =
        Preconditions.checkNotNull(module.createMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
