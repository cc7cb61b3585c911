/*
 * Dagger factory for ProtectWebPresenter. It holds one Provider for each of the ten dependencies
 * of ProtectModule.provideProtectWebApp. On each get(), it resolves all ten and forwards them
 * through the companion's provideProtectWebApp, which rejects a null result. create is the static
 * entry point and only passes its arguments to the constructor. The providers follow the module
 * method's parameter order, not the presenter constructor's, so the module does the final
 * reordering.
 */
package com.zaltelor.mobile.protect.di

import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.SessionWebSessionCookieUseCase
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.protect.ProtectAnalytics
import com.zaltelor.mobile.protect.url.ProtectUrlProvider
import com.zaltelor.mobile.protect.webview.ProtectWebPresenter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Fields follow the parameter order of ProtectModule.provideProtectWebApp. Each Provider is only
 * read inside get(), so building the factory resolves no dependency.
 */
class ProtectPresenterFactory(
  private val module: ProtectModule,
  private val nativeBridgeProvider: Provider<NativeBridge>,
  private val protectAnalyticsProvider: Provider<ProtectAnalytics>,
  private val refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>,
  private val setWebAppSessionCookieUseCaseProvider: Provider<SessionWebSessionCookieUseCase>,
  private val getProtectUrlUseCaseProvider: Provider<ProtectUrlProvider>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>,
  private val storeAccessTokenUseCaseProvider: Provider<TokenStore>,
  private val clearCookiesUseCaseProvider: Provider<WebCacheClearer>,
  private val webAppDevAnalyticsProvider: Provider<UnknownEventReporter>
) : Factory<ProtectWebPresenter> {
  /**
   * Each call invokes every one of the ten providers once and builds a new presenter through the
   * module, with no caching here. Arguments are positional, so this order must stay aligned with
   * provideProtectWebApp below.
   */
  override fun get(): ProtectWebPresenter = provideProtectWebApp(module, nativeBridgeProvider.get(),
      protectAnalyticsProvider.get(), refreshWebSessionUseCaseProvider.get(),
      setWebAppSessionCookieUseCaseProvider.get(), getProtectUrlUseCaseProvider.get(),
      schedulerProviderProvider.get(), storeRefreshTokenUseCaseProvider.get(),
      storeAccessTokenUseCaseProvider.get(), clearCookiesUseCaseProvider.get(),
      webAppDevAnalyticsProvider.get())

  companion object {
    // @JvmStatic exposes create as a static method to Java callers; it does no validation and only
    // stores the providers.
    @JvmStatic
    fun create(
      module: ProtectModule,
      nativeBridgeProvider: Provider<NativeBridge>,
      protectAnalyticsProvider: Provider<ProtectAnalytics>,
      refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>,
      setWebAppSessionCookieUseCaseProvider: Provider<SessionWebSessionCookieUseCase>,
      getProtectUrlUseCaseProvider: Provider<ProtectUrlProvider>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>,
      storeAccessTokenUseCaseProvider: Provider<TokenStore>,
      clearCookiesUseCaseProvider: Provider<WebCacheClearer>,
      webAppDevAnalyticsProvider: Provider<UnknownEventReporter>
    ): ProtectPresenterFactory {
      // Arguments are passed in the same order as the constructor's parameters; swapping two
      // providers of different types would fail to compile, not fail at runtime.
      return ProtectPresenterFactory(module, nativeBridgeProvider, protectAnalyticsProvider,
          refreshWebSessionUseCaseProvider, setWebAppSessionCookieUseCaseProvider,
          getProtectUrlUseCaseProvider, schedulerProviderProvider, storeRefreshTokenUseCaseProvider,
          storeAccessTokenUseCaseProvider, clearCookiesUseCaseProvider,
          webAppDevAnalyticsProvider)
    }

    // Unlike create, this method has no @JvmStatic, so Java callers reach it through the Companion
    // instance. checkNotNull throws a NullPointerException with the message if the module returns
    // null, and otherwise returns the presenter unchanged.
    fun provideProtectWebApp(
      module: ProtectModule,
      nativeBridge: NativeBridge,
      protectAnalytics: ProtectAnalytics,
      refreshWebSessionUseCase: RefreshAccessTokenUseCase,
      setWebAppSessionCookieUseCase: SessionWebSessionCookieUseCase,
      getProtectUrlUseCase: ProtectUrlProvider,
      schedulerProvider: SchedulerProvider,
      storeRefreshTokenUseCase: TokenRevoker,
      storeAccessTokenUseCase: TokenStore,
      clearCookiesUseCase: WebCacheClearer,
      webAppDevAnalytics: UnknownEventReporter
    ): ProtectWebPresenter = Preconditions.checkNotNull(module.provideProtectWebApp(nativeBridge,
        protectAnalytics, refreshWebSessionUseCase, setWebAppSessionCookieUseCase,
        getProtectUrlUseCase, schedulerProvider, storeRefreshTokenUseCase, storeAccessTokenUseCase,
        clearCookiesUseCase, webAppDevAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
