/*
 * Dagger module that builds the account protect screen's objects. AccountProtectUrls wraps
 * UrlProvider2, and that result is then one of the ten dependencies handed to the presenter.
 * Neither method is scoped, so each request builds a new instance.
 */
package com.zaltelor.mobile.account.protect.di

import com.zaltelor.mobile.account.protect.presentation.view2.AccountProtectPresenter
import com.zaltelor.mobile.account.protect.url.AccountProtectUrls
import com.zaltelor.mobile.account.protect.url.AccountProtectUrlsImpl
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.SessionWebSessionCookieUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.session2.TokenStore
import dagger.Module
import dagger.Provides

@Module
class AccountProtectModule {

    /**
     * The returned object reads host and url from the given UrlProvider2 on every access.
     */
    @Provides
    fun provideAccountProtectUrls(urlProvider: UrlProvider2): AccountProtectUrls {
        return AccountProtectUrlsImpl(urlProvider)
    }

    /**
     * Passes its ten arguments to the AccountProtectPresenter constructor in the same order.
     * Parameter names differ from their types (storeRefreshTokenUseCase is a TokenRevoker), so
     * reorder both sides together when changing the signature.
     */
    @Provides
    fun providePresenter(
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
    ): AccountProtectPresenter {
        return AccountProtectPresenter(
            nativeBridge,
            devAnalytics,
            webAppDevAnalytics,
            refreshWebSessionUseCase,
            setWebAppSessionCookieUseCase,
            schedulerProvider,
            storeRefreshTokenUseCase,
            storeAccessTokenUseCase,
            clearCookiesUseCase,
            getAccountProtectUrlUseCase
        )
    }
}
