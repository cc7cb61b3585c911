/*
 * Dagger module that binds the NotificationHubFeatureAnalytics interface to
 * NotificationHubFeatureAnalyticsImpl, built from the crash reporter and Segment wrapper it
 * receives; no scope is declared, so each request constructs a new instance.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalyticsImpl
import dagger.Module
import dagger.Provides

@Module
class NotificationAnalyticsModule {

    @Provides
    fun provideNotificationHubFeatureAnalytics(
        crashlytics: CrashReporter,
        segment: SegmentWrapper
    ): NotificationHubFeatureAnalytics {
        return NotificationHubFeatureAnalyticsImpl(crashlytics, segment)
    }
}
