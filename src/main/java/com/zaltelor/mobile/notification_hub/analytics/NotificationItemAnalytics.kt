/*
 * Inputs for the notification-clicked event, each field sent as one event property.
 */
package com.zaltelor.mobile.notification_hub.analytics

data class NotificationItemAnalytics(
    val notificationId: String,
    val title: String,
    val description: String,
    val destinationUrl: String,
    val notificationRank: Int,
    val isNew: Boolean
)
