/*
 * Dagger module that binds the protect feature's analytics and web presenter.
 * provideProtectAnalytics returns a ProtectAnalyticsTracker behind the ProtectAnalytics interface.
 * provideProtectWebApp takes that ProtectAnalytics as a parameter, so Dagger resolves the
 * analytics first and passes it into the presenter.
 */
package com.zaltelor.mobile.protect.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.SessionWebSessionCookieUseCase
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.protect.ProtectAnalytics
import com.zaltelor.mobile.protect.ProtectAnalyticsTracker
import com.zaltelor.mobile.protect.url.ProtectUrlProvider
import com.zaltelor.mobile.protect.webview.ProtectWebPresenter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import dagger.Module
import dagger.Provides

@Module
class ProtectModule {

  /**
   * Has no scope annotation, so a new tracker is created for each request.
   */
  @Provides
  fun provideProtectAnalytics(
    segmentWrapper: SegmentWrapper,
    devAnalytics: CrashReporter
  ): ProtectAnalytics = ProtectAnalyticsTracker(segmentWrapper, devAnalytics)

  /**
   * Dagger matches these parameters by type, not by name; for example, storeRefreshTokenUseCase is
   * bound to whatever provides TokenRevoker.
   */
  @Provides
  fun provideProtectWebApp(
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
  ): ProtectWebPresenter {
    // The constructor takes its arguments in a different order from this method's parameters: the
    // URL provider comes second, right after nativeBridge, and the analytics comes third. Any
    // reordering must keep each argument in the constructor slot for its type.
    return ProtectWebPresenter(
        nativeBridge,
        getProtectUrlUseCase,
        protectAnalytics,
        refreshWebSessionUseCase,
        setWebAppSessionCookieUseCase,
        schedulerProvider,
        storeRefreshTokenUseCase,
        storeAccessTokenUseCase,
        clearCookiesUseCase,
        webAppDevAnalytics
    )
  }
}
