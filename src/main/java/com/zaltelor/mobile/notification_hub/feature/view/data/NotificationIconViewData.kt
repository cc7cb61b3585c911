/*
 * Holds whether the notification icon is visible and whether it should mark new notifications.
 */
package com.zaltelor.mobile.notification_hub.feature.view.data

internal data class NotificationIconViewData(val isVisible: Boolean, val hasNewNotifications: Boolean)
