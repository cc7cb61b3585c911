/*
 * Dagger factory that turns a UrlProvider2 provider into a ProtectUrlProvider through
 * ProtectUrlModule, checking the module's result for null.
 */
package com.zaltelor.mobile.protect.url.di

import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.protect.url.ProtectUrlProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProtectUrlFactory(
  private val module: ProtectUrlModule,
  private val urlProvider: Provider<UrlProvider2>
) : Factory<ProtectUrlProvider> {
  /**
   * Reads UrlProvider2 again and builds a new ProtectUrlProvider on every call.
   */
  override fun get(): ProtectUrlProvider = provideProtectUrl(module, urlProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: ProtectUrlModule,
      urlProvider: Provider<UrlProvider2>
    ): ProtectUrlFactory {
      return ProtectUrlFactory(module, urlProvider)
    }

    // This method is not @JvmStatic, so Java reaches it via Companion; it throws a
    // NullPointerException with the message if the module returns null.
    fun provideProtectUrl(
      module: ProtectUrlModule,
      urlProvider: UrlProvider2
    ): ProtectUrlProvider = Preconditions.checkNotNull(module.provideProtectUrl(urlProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
