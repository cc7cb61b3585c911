/*
 * Dagger factory for AccountProtectUrls. get resolves UrlProvider2 from its Provider on every call
 * and passes it to AccountProtectModule.provideAccountProtectUrls, whose result is checked for
 * null before being returned.
 */
package com.zaltelor.mobile.account.protect.di

import com.zaltelor.mobile.account.protect.url.AccountProtectUrls
import com.zaltelor.mobile.document.UrlProvider2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountProtectUrlFactory(
  private val module: AccountProtectModule,
  private val urlProvider: Provider<UrlProvider2>
) : Factory<AccountProtectUrls> {
  override fun get(): AccountProtectUrls = provideAccountProtectUrlsChecked(module,
      urlProvider.get())

  companion object {
    @JvmStatic
    fun create(module: AccountProtectModule, urlProvider: Provider<UrlProvider2>):
        AccountProtectUrlFactory = AccountProtectUrlFactory(module, urlProvider)

    // Fails through checkNotNull with the given message if the module returns null.
    fun provideAccountProtectUrlsChecked(module: AccountProtectModule, urlProvider: UrlProvider2):
        AccountProtectUrls = Preconditions.checkNotNull(module.provideAccountProtectUrls(urlProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
