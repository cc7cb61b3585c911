/*
 * A Dagger Factory that gets VersionSupportApi by handing the Retrofit instance from its Provider
 * to VersionSupportModule.versionSupportApi.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.versionsupport.repository.VersionSupportApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class VersionSupportApiFactory(
  private val module: VersionSupportModule,
  private val param0: Provider<Retrofit>
) : Factory<VersionSupportApi> {
  /**
   * Retrofit is fetched on every call. Any reuse of the same instance therefore depends on the
   * Provider, not on this class.
   */
  override fun get(): VersionSupportApi =
      provideVersionSupportApi(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: VersionSupportModule, param0: Provider<Retrofit>):
        VersionSupportApiFactory = VersionSupportApiFactory(module, param0)

    // If the module returns null, this throws a NullPointerException with the message below.
    @JvmStatic
    fun provideVersionSupportApi(module: VersionSupportModule, param0: Retrofit):
        VersionSupportApi =
        Preconditions.checkNotNull(module.versionSupportApi(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
