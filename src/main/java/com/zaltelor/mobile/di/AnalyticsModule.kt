/*
 * Binds the app's analytics interfaces to the AppAnalytics, DeeplinkTracker, ErrorTracker,
 * InstallReferrerRetriever and VideoPlayerTracker implementations, each built from trackers and
 * helpers that Dagger resolves elsewhere. The bindings chain together: ErrorTracker becomes the
 * CrashReporter handed to InstallReferrerRetriever, and that retriever is the Callback given to
 * AppAnalytics, so Dagger constructs them in that order wherever each method sits. No binding here
 * is scoped, so each injection point receives a new instance.
 */
package com.zaltelor.mobile.di

import android.content.Context
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.Callback
import com.zaltelor.mobile.analytics.ExperimentTracker
import com.zaltelor.mobile.analytics.ScreenTracker
import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker as AppsflyerTracker
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.CrashReporter as CrashlyticsLogger
import com.zaltelor.mobile.analytics.tracking.EventTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.provider.ProvidersModule
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCase
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.analytics4.AppAnalytics
import com.zaltelor.mobile.analytics4.DeeplinkTracker
import com.zaltelor.mobile.analytics4.ErrorTracker
import com.zaltelor.mobile.analytics4.InstallReferrerRetriever
import com.zaltelor.mobile.analytics4.VideoPlayerTracker
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.settings2.AppOpenedTracker
import dagger.Module
import dagger.Provides

/**
 * The trackers it builds on (Segment, AppsFlyer, Firebase, Blueshift, Crashlytics) come from
 * ProvidersModule.
 */
@Module(includes = [ProvidersModule::class])
class AnalyticsModule {

    /**
     * Arguments are forwarded positionally into AppAnalytics, so parameter order here must follow
     * that constructor; the injected Callback is the InstallReferrerRetriever bound below.
     */
    @Provides
    fun provideAppStartupAnalytics(
        context: Context,
        segment: SegmentWrapper,
        appsflyer: AppsflyerTracker,
        firebase: EventTracker,
        blueshift: BlueshiftApi,
        buildInfoProvider: BuildInfoProvider,
        installReferrerRetriever: Callback,
        applicationAlreadyOpenUseCase: AppOpenedTracker
    ): AnalyticsTracker = AppAnalytics(
        context,
        segment,
        appsflyer,
        firebase,
        blueshift,
        buildInfoProvider,
        installReferrerRetriever,
        applicationAlreadyOpenUseCase
    )

    @Provides
    fun provideSegmentAnalytics(segment: SegmentWrapper): ExperimentTracker = DeeplinkTracker(segment)

    /**
     * The analytics CrashReporter returned here is a different type from the tracking
     * CrashReporter, imported as CrashlyticsLogger, that ErrorTracker wraps together with Segment.
     */
    @Provides
    fun provideDevAnalytics(crashlytics: CrashlyticsLogger, segment: SegmentWrapper): CrashReporter = ErrorTracker(crashlytics, segment)

    @Provides
    fun provideInstallReferrerRetriever(
        context: Context,
        setReferrerUseCase: SetReferrerUseCase,
        devAnalytics: CrashReporter,
        logger: Logger
    ): Callback = InstallReferrerRetriever(
        context,
        setReferrerUseCase,
        devAnalytics,
        logger
    )

    @Provides
    fun provideBlueshiftAnalytics(segment: SegmentWrapper): ScreenTracker = VideoPlayerTracker(segment)

}
