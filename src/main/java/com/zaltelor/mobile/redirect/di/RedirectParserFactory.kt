/*
 * Dagger factory that produces RedirectParser instances by calling
 * RedirectModule.provideRedirectParser with a sanitizer fetched from a Provider.
 */
package com.zaltelor.mobile.redirect.di

import android.net.UrlQuerySanitizer

import com.zaltelor.mobile.redirect.RedirectParser

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RedirectParserFactory(
  private val module: RedirectModule,
  private val urlQuerySanitizerProvider: Provider<UrlQuerySanitizer>
) : Factory<RedirectParser> {
  /**
   * The sanitizer is fetched from the provider on each get call, so every parser receives whatever
   * that provider returns at that moment.
   */
  override fun get(): RedirectParser = Helper.provideInstance(module, urlQuerySanitizerProvider.get())

  public companion object Helper {
    @JvmStatic
    public fun create(module: RedirectModule, urlQuerySanitizerProvider: Provider<UrlQuerySanitizer>):
        RedirectParserFactory = RedirectParserFactory(module, urlQuerySanitizerProvider)

    // checkNotNull throws with this message if the module returns null.
    public fun provideInstance(module: RedirectModule, urlQuerySanitizer: UrlQuerySanitizer):
        RedirectParser = Preconditions.checkNotNull(module.provideRedirectParser(urlQuerySanitizer),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
