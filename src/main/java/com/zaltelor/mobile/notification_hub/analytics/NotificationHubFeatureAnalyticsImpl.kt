/*
 * Turns each notification hub analytics call into a Segment screen or track event, and for the two
 * failures that carry a Throwable also forwards the error to the crash reporter. User actions get
 * their own event names, while every failure shares one technical event name and is told apart by
 * its step property. Properties are built as string pairs whose values may be null, such as an
 * exception message, and pass through filterNullValues before reaching track.
 */
package com.zaltelor.mobile.notification_hub.analytics

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class NotificationHubFeatureAnalyticsImpl(
    private val crashlytics: CrashReporter,
    private val segment: SegmentWrapper
) : NotificationHubFeatureAnalytics {

    private companion object {
        private const val NAME_NOTIFICATION_ICON_VIEWED = "fe_in_app_notification_icon_viewed"
        private const val NAME_NOTIFICATION_CLICKED = "fe_in_app_notification_clicked"

        private const val TECH_NOTIFICATION_HUB_EVENT = "tech_notification_hub"
    }

    override fun openNotificationHub() =
        segment.screen("/notification-hub")

    /**
     * Example: hasBadge true, screenName "home" and responseSuccess false give badge_shown "true",
     * screen "home" and response_status "failure".
     */
    override fun trackNotificationIconViewed(analytics: NotificationIconAnalytics) {
        sendEvent(
            NAME_NOTIFICATION_ICON_VIEWED,
            "badge_shown" to analytics.hasBadge.toString(),
            "screen" to analytics.screenName,
            "response_status" to if (analytics.responseSuccess) "success" else "failure"
        )
    }

    /**
     * The rank is sent as text, so rank 3 becomes "3"; isNew true is sent as view_type first_view
     * and false as repeat_view.
     */
    override fun trackNotificationClicked(analytics: NotificationItemAnalytics) {
        sendEvent(
            NAME_NOTIFICATION_CLICKED,
            "notification_id" to analytics.notificationId,
            "title" to analytics.title,
            "description" to analytics.description,
            "destination_url" to analytics.destinationUrl,
            "notification_rank" to analytics.notificationRank.toString(),
            "view_type" to if (analytics.isNew) "first_view" else "repeat_view"
        )
    }

    /**
     * exception_class falls back to the JVM binary name when canonicalName is null, as it is for
     * anonymous and local classes.
     */
    override fun trackHasNotificationsFailure(error: Throwable) {
        crashlytics.reportError(error)
        sendTechNotificationEvent(
            "step" to "HasNotificationsFailure",
            "exception" to error.message,
            "exception_class" to (error::class.java.canonicalName ?: error::class.java.name),
        )
    }

    /**
     * Unlike the other two failure methods, this one takes no Throwable and reports nothing to the
     * crash reporter.
     */
    override fun trackOpenNotificationFailure(notificationId: String, destinationUrl: String) {
        sendTechNotificationEvent(
            "step" to "OpenNotificationFailure",
            "notification_id" to notificationId,
            "destination_url" to destinationUrl,
        )
    }

    override fun trackGetNotificationsFailure(error: Throwable) {
        crashlytics.reportError(error)
        sendTechNotificationEvent(
            "step" to "GetNotificationsFailure",
            "exception" to error.message,
            "exception_class" to (error::class.java.canonicalName ?: error::class.java.name),
        )
    }

    private fun sendTechNotificationEvent(vararg pairs: Pair<String, String?>) =
        segment.track(
            event = TECH_NOTIFICATION_HUB_EVENT,
            properties = mapOf(*pairs).filterNullValues()
        )

    private fun sendEvent(name: String, vararg pairs: Pair<String, String?>) {
        segment.track(
            event = name,
            properties = mapOf(*pairs).filterNullValues()
        )
    }
}
