/*
 * Provides feature-flag lookups and threading helpers. FeatureChecker is built from a static flag
 * service reading the default SharedPreferences together with BuildInfoProvider, combined with the
 * PredicateProvider and CrashReporter, so its static flags come from that preferences file.
 */
package com.zaltelor.mobile.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zaltelor.mobile.activities.DeepLinkResolver
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.DefaultSchedulerProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.SegmenterFeatureChecker
import com.zaltelor.mobile.featureflags.SharedPrefsFeatureFlagService
import com.zaltelor.mobile.featureflags.StaticFeatureFlagService
import com.zaltelor.mobile.i.predicates.PredicateProvider
import dagger.Module
import dagger.Provides

@Module
class FeatureModule {

    /**
     * Any SharedPreferences injected in this graph is this default file, which CoreModule also
     * opens directly for secure storage.
     */
    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    fun provideStaticFeatureFlagService(
        sharedPreferences: SharedPreferences,
        buildInfoProvider: BuildInfoProvider
    ): StaticFeatureFlagService =
        SharedPrefsFeatureFlagService(sharedPreferences, buildInfoProvider)

    @Provides
    fun provideFeatureFlags(
        staticFeatureFlagService: StaticFeatureFlagService,
        segmenterExperimentProviderProvider: PredicateProvider,
        devAnalytics: CrashReporter
    ): FeatureChecker =
        SegmenterFeatureChecker(
            staticFeatureFlagService,
            segmenterExperimentProviderProvider,
            devAnalytics
        )

    /**
     * Unscoped, so each consumer gets its own DefaultSchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = DefaultSchedulerProvider()

    /**
     * Returns a DeepLinkResolver built from the BuildInfoProvider and SchedulerProvider bindings,
     * not the BackgroundService injected into AppDelegate.
     */
    @Provides
    fun provideBackgroundService(buildInfoProvider: BuildInfoProvider, schedulerProvider: SchedulerProvider): DeepLinkResolver {
        return DeepLinkResolver(buildInfoProvider, schedulerProvider)
    }

}
