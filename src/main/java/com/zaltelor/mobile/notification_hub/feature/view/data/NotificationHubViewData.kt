/*
 * Wraps the list of notification rows for the hub screen in a single value.
 */
package com.zaltelor.mobile.notification_hub.feature.view.data

internal data class NotificationHubViewData(val notifications: List<NotificationViewData>)
