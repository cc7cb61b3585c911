/*
 * Converts domain notifications into the hub's view data, one row per notification, in the same
 * order. Each row carries a creation-time label from TimestampParser and an analytics payload that
 * repeats its id, title, text, URL and new flag.
 */
package com.zaltelor.mobile.notification_hub.feature.view.mapper

import com.zaltelor.mobile.notification_hub.analytics.NotificationItemAnalytics
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationHubViewData
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationViewData
import com.zaltelor.mobile.notifications.usecase.model.NotificationData

/** Maps the notifications, in order, to the hub's rows; the rank in analytics counts from 1. */
class NotificationViewMapper(private val timestampParser: TimestampParser) {

    /**
     * An empty list gives view data with no rows. The rank is the position counted from 1, so the
     * third notification gets notificationRank 3. A missing message becomes an empty analytics
     * description.
     */
    internal fun map(notifications: List<NotificationData>): NotificationHubViewData =
        NotificationHubViewData(
            notifications.mapIndexed { index, notification ->
                NotificationViewData(
                    id = notification.id,
                    title = notification.title,
                    message = notification.message,
                    destinationUrl = notification.destinationUrl,
                    createdAtLabel = timestampParser.parse(notification.createdAt),
                    isNew = notification.isNew,
                    analytics = NotificationItemAnalytics(
                        notificationId = notification.id,
                        title = notification.title,
                        description = notification.message.orEmpty(),
                        destinationUrl = notification.destinationUrl,
                        notificationRank = index + 1,
                        isNew = notification.isNew
                    )
                )
            }
        )
}
