/*
 * Declares how the app-review objects are built for injection. A preferences-backed ReminderStore
 * and a CrashReporter-backed ReviewFlowCallback feed into a PlayReviewLauncher that wraps the Play
 * Core review manager. InAppReviewAnalytics over SegmentWrapper, together with a ReminderStore,
 * feeds the ReminderListener. No method carries a scope annotation, so each injection runs the
 * method again and gets a fresh instance. The store given to the launcher is therefore a different
 * object from the one given to the listener.
 */
package com.zaltelor.mobile.apprate.di

import android.content.Context
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.InAppReviewHandlerImpl
import com.zaltelor.mobile.apprate.InAppReviewManagerImpl
import com.zaltelor.mobile.apprate.PlayReviewLauncher
import com.zaltelor.mobile.apprate.ReviewFlowAnalytics
import com.zaltelor.mobile.apprate.ReviewFlowCallback
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.reminder.ReminderListener
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.IntentFactory
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides

@Module
class AppReviewModule {

    @Provides
    fun provideAppReviewManager(
        context: Context,
        legacyAppReviewManager: ReminderStore,
        googleInAppReviewDevAnalytics: ReviewFlowCallback
    ): ReviewLauncher {
        // Play Core builds the review manager from the given Context on every call, so no manager
        // is shared between launchers.
        val manager = ReviewManagerFactory.create(context)
        return PlayReviewLauncher(
            manager,
            legacyAppReviewManager,
            googleInAppReviewDevAnalytics
        )
    }

    @Provides
    fun provideGoogleInAppReviewDevAnalytics(devAnalytics: CrashReporter): ReviewFlowCallback {
        return ReviewFlowAnalytics(devAnalytics)
    }

    @Provides
    fun provideInAppReviewAnalytics(segmentWrapper: SegmentWrapper): InAppReviewAnalytics {
        return InAppReviewAnalytics(
            segmentWrapper
        )
    }

    @Provides
    fun provideAppReviewLauncher(
        context: Context,
        inAppReviewManager: ReminderStore,
        buildInfoProvider: BuildInfoProvider,
        inAppReviewAnalytics: InAppReviewAnalytics,
        intentUtils: IntentFactory
    ): ReminderListener {
        return InAppReviewHandlerImpl(
            context, inAppReviewManager, buildInfoProvider, inAppReviewAnalytics, intentUtils
        )
    }

    @Provides
    fun provideLegacyAppReviewManager(csUserPreferences: PreferencesHolder): ReminderStore {
        return InAppReviewManagerImpl(csUserPreferences)
    }
}
