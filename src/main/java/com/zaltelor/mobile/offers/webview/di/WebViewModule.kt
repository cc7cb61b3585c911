/*
 * Dagger module that supplies the offer web view's header builder from the SessionRepository and
 * its tracker wrapping WebOfferTracker; each provider method constructs a new instance per call
 * and declares no scope.
 */
package com.zaltelor.mobile.offers.webview.di

import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.document.WebOfferTracker
import com.zaltelor.mobile.offers.webview.WebOffersHeaders
import com.zaltelor.mobile.offers.webview.analytics.tracker.WebOffersTrackerImpl
import dagger.Module
import dagger.Provides

@Module
class WebViewModule {

    @Provides
    fun provideWebOffersInteractor(
        sessionRepository: SessionRepository
    ) = WebOffersHeaders(sessionRepository)

    @Provides
    fun provideWebOffersTracker(
        webOffersAnalytics: WebOfferTracker
    ) = WebOffersTrackerImpl(webOffersAnalytics)
}
