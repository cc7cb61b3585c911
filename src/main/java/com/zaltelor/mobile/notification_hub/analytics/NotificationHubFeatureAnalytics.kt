/*
 * Contract for notification hub analytics: one call for opening the hub screen, two for the
 * user-facing icon-viewed and click events, and three for reporting failures.
 */
package com.zaltelor.mobile.notification_hub.analytics

interface NotificationHubFeatureAnalytics {
    fun openNotificationHub()
    fun trackNotificationIconViewed(analytics: NotificationIconAnalytics)
    fun trackNotificationClicked(analytics: NotificationItemAnalytics)
    fun trackHasNotificationsFailure(error: Throwable)
    fun trackOpenNotificationFailure(notificationId: String, destinationUrl: String)
    fun trackGetNotificationsFailure(error: Throwable)
}
