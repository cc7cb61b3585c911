/*
 * Builds NotificationHubFeatureAnalytics when asked: each get() pulls a CrashReporter and a
 * SegmentWrapper from its providers and passes them to NotificationAnalyticsModule, then rejects a
 * null result. The static create and provide functions let callers build the factory or the value
 * without an existing instance.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationAnalyticsFactory(
    private val module: NotificationAnalyticsModule,
    private val param0: Provider<CrashReporter>,
    private val param1: Provider<SegmentWrapper>
) : Factory<NotificationHubFeatureAnalytics> {

    /**
     * Both providers are resolved on every call and the module's result is handed straight back,
     * so nothing is cached between calls here.
     */
    override fun get(): NotificationHubFeatureAnalytics {
        return provideNotificationHubFeatureAnalytics(module, param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotificationAnalyticsModule,
            param0: Provider<CrashReporter>,
            param1: Provider<SegmentWrapper>
        ): NotificationAnalyticsFactory {
            return NotificationAnalyticsFactory(module, param0, param1)
        }

        @JvmStatic
        fun provideNotificationHubFeatureAnalytics(
            module: NotificationAnalyticsModule,
            param0: CrashReporter,
            param1: SegmentWrapper
        ): NotificationHubFeatureAnalytics {
            return Preconditions.checkNotNull(
                module.provideNotificationHubFeatureAnalytics(param0, param1),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
