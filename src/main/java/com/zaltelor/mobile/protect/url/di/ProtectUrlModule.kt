/*
 * Dagger module that exposes ProtectUrlProviderImpl as ProtectUrlProvider, built over the injected
 * UrlProvider2.
 */
package com.zaltelor.mobile.protect.url.di

import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.protect.url.ProtectUrlProvider
import com.zaltelor.mobile.protect.url.ProtectUrlProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ProtectUrlModule {

  /**
   * Unscoped, so each request gets a new wrapper.
   */
  @Provides
  fun provideProtectUrl(urlProvider: UrlProvider2): ProtectUrlProvider =
    ProtectUrlProviderImpl(urlProvider)
}
