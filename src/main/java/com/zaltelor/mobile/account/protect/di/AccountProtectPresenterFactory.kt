/*
 * Dagger factory that produces AccountProtectPresenter by resolving ten Providers and passing the
 * results through AccountProtectModule.providePresenter. The companion's create builds a factory
 * from the providers. get pulls a fresh value from every provider on each call, and
 * providePresenterChecked makes the module call and rejects a null result. The module method
 * constructs a new presenter each time, so every get returns a distinct instance.
 */
package com.zaltelor.mobile.account.protect.di

import com.zaltelor.mobile.account.protect.presentation.view2.AccountProtectPresenter
import com.zaltelor.mobile.account.protect.url.AccountProtectUrls
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.SessionWebSessionCookieUseCase
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module and one Provider per presenter dependency. The property order matches
 * providePresenter's parameters, and get relies on that order when passing them positionally.
 */
class AccountProtectPresenterFactory(
  private val module: AccountProtectModule,
  private val nativeBridge: Provider<NativeBridge>,
  private val devAnalytics: Provider<CrashReporter>,
  private val webAppDevAnalytics: Provider<UnknownEventReporter>,
  private val refreshWebSessionUseCase: Provider<RefreshAccessTokenUseCase>,
  private val setWebAppSessionCookieUseCase: Provider<SessionWebSessionCookieUseCase>,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val storeRefreshTokenUseCase: Provider<TokenRevoker>,
  private val storeAccessTokenUseCase: Provider<TokenStore>,
  private val clearCookiesUseCase: Provider<WebCacheClearer>,
  private val getAccountProtectUrlUseCase: Provider<AccountProtectUrls>
) : Factory<AccountProtectPresenter> {
  /**
   * Calls get on each provider in declaration order at every invocation, so no resolved dependency
   * is kept between calls.
   */
  override fun get(): AccountProtectPresenter = providePresenterChecked(module, nativeBridge.get(),
      devAnalytics.get(), webAppDevAnalytics.get(), refreshWebSessionUseCase.get(),
      setWebAppSessionCookieUseCase.get(), schedulerProvider.get(), storeRefreshTokenUseCase.get(),
      storeAccessTokenUseCase.get(), clearCookiesUseCase.get(), getAccountProtectUrlUseCase.get())

  companion object {
    // JvmStatic lets Java callers invoke create on the factory class itself. It only stores the
    // arguments and resolves nothing.
    @JvmStatic
    fun create(
      module: AccountProtectModule,
      nativeBridge: Provider<NativeBridge>,
      devAnalytics: Provider<CrashReporter>,
      webAppDevAnalytics: Provider<UnknownEventReporter>,
      refreshWebSessionUseCase: Provider<RefreshAccessTokenUseCase>,
      setWebAppSessionCookieUseCase: Provider<SessionWebSessionCookieUseCase>,
      schedulerProvider: Provider<SchedulerProvider>,
      storeRefreshTokenUseCase: Provider<TokenRevoker>,
      storeAccessTokenUseCase: Provider<TokenStore>,
      clearCookiesUseCase: Provider<WebCacheClearer>,
      getAccountProtectUrlUseCase: Provider<AccountProtectUrls>
    ): AccountProtectPresenterFactory = AccountProtectPresenterFactory(module, nativeBridge,
        devAnalytics, webAppDevAnalytics, refreshWebSessionUseCase, setWebAppSessionCookieUseCase,
        schedulerProvider, storeRefreshTokenUseCase, storeAccessTokenUseCase, clearCookiesUseCase,
        getAccountProtectUrlUseCase)

    // Delegates to the module and passes the result to Preconditions.checkNotNull, which fails
    // with the given message instead of returning null.
    fun providePresenterChecked(
      module: AccountProtectModule,
      nativeBridge: NativeBridge,
      devAnalytics: CrashReporter,
      webAppDevAnalytics: UnknownEventReporter,
      refreshWebSessionUseCase: RefreshAccessTokenUseCase,
      setWebAppSessionCookieUseCase: SessionWebSessionCookieUseCase,
      schedulerProvider: SchedulerProvider,
      storeRefreshTokenUseCase: TokenRevoker,
      storeAccessTokenUseCase: TokenStore,
      clearCookiesUseCase: WebCacheClearer,
      getAccountProtectUrlUseCase: AccountProtectUrls
    ): AccountProtectPresenter = Preconditions.checkNotNull(module.providePresenter(nativeBridge,
        devAnalytics, webAppDevAnalytics, refreshWebSessionUseCase, setWebAppSessionCookieUseCase,
        schedulerProvider, storeRefreshTokenUseCase, storeAccessTokenUseCase, clearCookiesUseCase,
        getAccountProtectUrlUseCase), "Cannot return null from a non-@Nullable @Provides method")
  }
}
