/*
 * Declares how Dagger builds the web-app layer's collaborators: each @Provides method takes
 * already-resolved dependencies and returns a new implementation behind an interface type. The
 * module holds no state and no method carries a scope annotation, so every call constructs a fresh
 * object. The Provide*Factory classes call these methods and reject null results.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.JavaScriptBridge
import com.zaltelor.mobile.document.JavaScriptBridgeImpl
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.document.NativeBridgeImpl
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.document.UrlProvider2Impl
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.document.WebCacheClearerImpl
import com.zaltelor.mobile.document.WebOfferAnalyticsTracker
import com.zaltelor.mobile.document.WebOfferTracker
import com.zaltelor.mobile.document.reporting.DevAnalyticsEventReporter
import com.zaltelor.mobile.document.reporting.UnknownEventReporter
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class WebAppModule {

    @Provides
    fun provideWebApp(webUtils: LinkLauncher): WebCacheClearer =
        WebCacheClearerImpl(webUtils)

    @Provides
    fun provideDebugBridge(schedulersProvider: SchedulerProvider, gson: Gson): FluxMonitorViewModel =
        FluxMonitorViewModel(schedulersProvider, gson)

    /**
     * The parameter order differs from NativeBridgeImpl's constructor, which takes the
     * JavaScriptBridge first. Arguments are matched by position, so changing either list means
     * updating this call and ProvideWebAppBridgeFactory's proxy.
     */
    @Provides
    fun provideWebAppBridge(
        schedulers: SchedulerProvider,
        logger: Logger,
        gson: Gson,
        nativeJavaScriptBridge: JavaScriptBridge,
        flipperBridge: AnalyticsService,
        devAnalytics: CrashReporter,
    ): NativeBridge =
        NativeBridgeImpl(
            nativeJavaScriptBridge,
            schedulers,
            logger,
            gson,
            flipperBridge,
            devAnalytics
        )

    @Provides
    fun provideWebAppSegment(segment: SegmentWrapper): WebOfferTracker =
        WebOfferAnalyticsTracker(segment)

    @Provides
    fun provideWebAppRepository(
        apiEnvironmentProvider: ApiEnvironmentProvider,
        marketProvider: MarketManager,
    ): UrlProvider2 = UrlProvider2Impl(apiEnvironmentProvider, marketProvider)

    /**
     * Takes no dependencies, so ProvideNativeBridgeFactory needs nothing but the module to call
     * it.
     */
    @Provides
    fun provideNativeBridge(): JavaScriptBridge = JavaScriptBridgeImpl()

    /**
     * Adapts the CrashReporter into an UnknownEventReporter through DevAnalyticsEventReporter,
     * which records unknown events and deeplinks as custom errors.
     */
    @Provides
    fun provideUnknownEventReporter(
        devAnalytics: CrashReporter
    ): UnknownEventReporter = DevAnalyticsEventReporter(devAnalytics)
}
