/*
 * Declares three bindings for the web-view subcomponent: a UrlResolver, a WebViewEventTracker
 * backed by SegmentWrapper, and a WebAppPresenter assembled from those two plus nine injected
 * services. None of the methods carries a scope annotation, so every request constructs new
 * objects. The resolver and tracker that the presenter receives are therefore built for it and not
 * shared with other consumers.
 */
package com.zaltelor.mobile.webview.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.SetWebAppSessionCookieUseCaseImpl
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.webapp.presenter.WebAppPresenter
import com.zaltelor.mobile.webview.tracking.SegmentWebViewEventTracker
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker
import com.zaltelor.mobile.webapp.url.BaseUrlResolver
import com.zaltelor.mobile.webapp.url.UrlResolver
import dagger.Module
import dagger.Provides

@Module
class WebViewModule {

  /**
   * The resolver only wraps the injected web-app UrlProvider2; URL building stays in BaseUrlResolver.
   */
  @Provides
  fun provideGetWebViewUrlUseCase(urlProvider: UrlProvider2): UrlResolver = BaseUrlResolver(urlProvider)

  /**
   * All tracking goes through the injected SegmentWrapper. Changing the implementation here
   * changes what the presenter receives as its analytics argument.
   */
  @Provides
  fun provideAnalyticsUseCase(segmentWrapper: SegmentWrapper): WebViewEventTracker =
    SegmentWebViewEventTracker(segmentWrapper)

  /**
   * The return type is inferred as WebAppPresenter. The parameter order must stay as it is,
   * because the constructor below takes the same values positionally and WebAppBridgeFactory calls
   * this method in the same order.
   */
  @Provides
  fun provideWebAppBridge(
    nativeBridge: NativeBridge,
    analytics: WebViewEventTracker,
    webAppDevAnalytics: UnknownEventReporter,
    refreshWebSessionUseCase: RefreshAccessTokenUseCase,
    setWebAppSessionCookieUseCase: SetWebAppSessionCookieUseCaseImpl,
    schedulerProvider: SchedulerProvider,
    storeRefreshTokenUseCase: TokenRevoker,
    storeAccessTokenUseCase: TokenStore,
    clearCookiesUseCase: WebCacheClearer,
    getWebViewUrlUseCase: UrlResolver,
    clearReportCacheUseCase: ReportRefresher
  ) = WebAppPresenter(
    nativeBridge,
    analytics,
    webAppDevAnalytics,
    refreshWebSessionUseCase,
    setWebAppSessionCookieUseCase,
    schedulerProvider,
    storeRefreshTokenUseCase,
    storeAccessTokenUseCase,
    clearCookiesUseCase,
    getWebViewUrlUseCase,
    clearReportCacheUseCase
  )
}
