/*
 * Builds the WebAppPresenter by forwarding eleven collaborators, each drawn from its own Provider,
 * to WebViewModule.provideWebAppBridge. The constructor and create() only store the providers.
 * Nothing is resolved until get() runs, and then each provider is queried once per call. Two of
 * the inputs, WebViewEventTracker and UrlResolver, are the types that the other two factories in
 * this package produce, so their per-call construction carries through into each presenter built
 * here.
 */
package com.zaltelor.mobile.webview.di

import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.SetWebAppSessionCookieUseCaseImpl
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.webapp.presenter.WebAppPresenter
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker
import com.zaltelor.mobile.webapp.url.UrlResolver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Some parameter names do not match their types; for example, storeRefreshTokenUseCaseProvider
 * holds a Provider<TokenRevoker> and storeAccessTokenUseCaseProvider holds a Provider<TokenStore>.
 * When rewiring, go by the type, and keep the order aligned with create() and get().
 */
class WebAppBridgeFactory(private val module: WebViewModule, private val nativeBridgeProvider: Provider<NativeBridge>, private val analyticsProvider: Provider<WebViewEventTracker>, private val webAppDevAnalyticsProvider: Provider<UnknownEventReporter>, private val refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>, private val setWebAppSessionCookieUseCaseProvider: Provider<SetWebAppSessionCookieUseCaseImpl>, private val schedulerProviderProvider: Provider<SchedulerProvider>, private val storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>, private val storeAccessTokenUseCaseProvider: Provider<TokenStore>, private val clearCookiesUseCaseProvider: Provider<WebCacheClearer>, private val getWebViewUrlUseCaseProvider: Provider<UrlResolver>, private val clearReportCacheUseCaseProvider: Provider<ReportRefresher>) : Factory<WebAppPresenter> {
    override fun get(): WebAppPresenter {
        // Kotlin evaluates the arguments left to right, so the providers are resolved in
        // declaration order. A fresh presenter comes back from every get().
        return provideWebAppBridge(module, nativeBridgeProvider.get(), analyticsProvider.get(), webAppDevAnalyticsProvider.get(), refreshWebSessionUseCaseProvider.get(), setWebAppSessionCookieUseCaseProvider.get(), schedulerProviderProvider.get(), storeRefreshTokenUseCaseProvider.get(), storeAccessTokenUseCaseProvider.get(), clearCookiesUseCaseProvider.get(), getWebViewUrlUseCaseProvider.get(), clearReportCacheUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: WebViewModule, nativeBridgeProvider: Provider<NativeBridge>, analyticsProvider: Provider<WebViewEventTracker>, webAppDevAnalyticsProvider: Provider<UnknownEventReporter>, refreshWebSessionUseCaseProvider: Provider<RefreshAccessTokenUseCase>, setWebAppSessionCookieUseCaseProvider: Provider<SetWebAppSessionCookieUseCaseImpl>, schedulerProviderProvider: Provider<SchedulerProvider>, storeRefreshTokenUseCaseProvider: Provider<TokenRevoker>, storeAccessTokenUseCaseProvider: Provider<TokenStore>, clearCookiesUseCaseProvider: Provider<WebCacheClearer>, getWebViewUrlUseCaseProvider: Provider<UrlResolver>, clearReportCacheUseCaseProvider: Provider<ReportRefresher>): WebAppBridgeFactory {
            return WebAppBridgeFactory(module, nativeBridgeProvider, analyticsProvider, webAppDevAnalyticsProvider, refreshWebSessionUseCaseProvider, setWebAppSessionCookieUseCaseProvider, schedulerProviderProvider, storeRefreshTokenUseCaseProvider, storeAccessTokenUseCaseProvider, clearCookiesUseCaseProvider, getWebViewUrlUseCaseProvider, clearReportCacheUseCaseProvider)
        }

        /**
         * Lets a caller build the presenter without a factory instance when the dependencies are
         * already at hand. The argument order mirrors WebViewModule.provideWebAppBridge, which
         * passes them on positionally to the WebAppPresenter constructor.
         */
        fun provideWebAppBridge(module: WebViewModule, nativeBridge: NativeBridge, analytics: WebViewEventTracker, webAppDevAnalytics: UnknownEventReporter, refreshWebSessionUseCase: RefreshAccessTokenUseCase, setWebAppSessionCookieUseCase: SetWebAppSessionCookieUseCaseImpl, schedulerProvider: SchedulerProvider, storeRefreshTokenUseCase: TokenRevoker, storeAccessTokenUseCase: TokenStore, clearCookiesUseCase: WebCacheClearer, getWebViewUrlUseCase: UrlResolver, clearReportCacheUseCase: ReportRefresher): WebAppPresenter {
            val provideWebAppBridge = module.provideWebAppBridge(nativeBridge, analytics, webAppDevAnalytics, refreshWebSessionUseCase, setWebAppSessionCookieUseCase, schedulerProvider, storeRefreshTokenUseCase, storeAccessTokenUseCase, clearCookiesUseCase, getWebViewUrlUseCase, clearReportCacheUseCase)
            // If the module ever yields null, this throws NullPointerException with the message
            // below.
            Preconditions.checkNotNull(provideWebAppBridge, "Cannot return null from a non-@Nullable @Provides method")
            return provideWebAppBridge
        }
    }
}
