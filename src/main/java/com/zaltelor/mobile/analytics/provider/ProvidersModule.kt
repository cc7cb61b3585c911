/*
 * Declares how analytics, crash-reporting and configuration types are built for a Dagger graph.
 * Each @Provides method maps an interface to one concrete implementation and receives its
 * dependencies as parameters. The factory classes beside it call these methods and null-check the
 * results. Some bindings feed others: provideBlueshiftConfigurationProvider yields the
 * AppConfiguration that provideBlueshiftTracker takes, provideCrashlytics yields the
 * FirebaseCrashlytics that provideCrashlyticsLogger takes, and provideSegmentWrapper yields the
 * SegmentWrapper that provideSegmentAnalytics takes. The module keeps no fields, so its methods
 * share no state.
 */
package com.zaltelor.mobile.analytics.provider

import android.app.Application
import android.content.Context
import com.zaltelor.mobile.app.config.AppConfiguration
import com.zaltelor.mobile.app.config.MarketAppConfiguration
import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.AppsFlyerTracker
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.BlueshiftTracker
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.CrashlyticsReporter
import com.zaltelor.mobile.analytics.tracking.EventTracker
import com.zaltelor.mobile.analytics.tracking.FirebaseEventTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.tracking.SegmentWrapperImpl
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides

@Module
class ProvidersModule {

    /**
     * The tracker is an AppsFlyerTracker. Arguments are passed by name, so listing
     * buildInfoProvider before marketProvider here does not depend on the constructor's parameter
     * order.
     */
    @Provides
    fun provideApplicationTracker(
        application: Application,
        buildInfoProvider: BuildInfoProvider,
        marketProvider: MarketManager,
        flipperBridge: AnalyticsService
    ): AnalyticsTracker = AppsFlyerTracker(
        application = application,
        marketProvider = marketProvider,
        buildInfoProvider = buildInfoProvider,
        flipperBridge = flipperBridge
    )

    /**
     * The returned MarketAppConfiguration is built from the market and build info, and it becomes
     * the configuration input of provideBlueshiftTracker.
     */
    @Provides
    fun provideBlueshiftConfigurationProvider(
        marketProvider: MarketManager,
        buildInfoProvider: BuildInfoProvider
    ): AppConfiguration = MarketAppConfiguration(marketProvider, buildInfoProvider)

    @Provides
    fun provideBlueshiftTracker(
        context: Context,
        blueshiftConfigurationProvider: AppConfiguration,
        marketProvider: MarketManager,
        flipperBridge: AnalyticsService
    ): BlueshiftApi = BlueshiftTracker(
        context = context,
        configurationProvider = blueshiftConfigurationProvider,
        marketProvider = marketProvider,
        flipperBridge = flipperBridge
    )

    @Provides
    fun provideCrashlyticsLogger(
        crashlytics: FirebaseCrashlytics,
        buildInfoProvider: BuildInfoProvider
    ): CrashReporter =
        CrashlyticsReporter(crashlytics, buildInfoProvider)

    /**
     * Returns the shared instance from FirebaseCrashlytics.getInstance() rather than constructing
     * one, so repeated calls hand back the same object.
     */
    @Provides
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    fun provideFlipperTracker(
        context: Context,
        flipperBridge: AnalyticsService
        ): EventTracker = FirebaseEventTracker(context = context, flipperBridge = flipperBridge)

    /**
     * The Labeled binding is a UserIdProvider wrapping whatever SegmentWrapper the graph supplies,
     * such as the SegmentWrapperImpl from provideSegmentWrapper.
     */
    @Provides
    fun provideSegmentAnalytics(
        segmentWrapper: SegmentWrapper
    ): Labeled = com.zaltelor.mobile.analytics.identity.UserIdProvider(segmentWrapper)

    /**
     * Every dependency is passed to SegmentWrapperImpl by name, and each call constructs a new
     * wrapper.
     */
    @Provides
    fun provideSegmentWrapper(
        context: Context,
        marketProvider: MarketManager,
        buildInfoProvider: BuildInfoProvider,
        logger: Logger,
        flipperBridge: AnalyticsService
    ): SegmentWrapper = SegmentWrapperImpl(
        context = context,
        marketProvider = marketProvider,
        buildInfoProvider = buildInfoProvider,
        logger = logger,
        flipperBridge = flipperBridge
    )
}
