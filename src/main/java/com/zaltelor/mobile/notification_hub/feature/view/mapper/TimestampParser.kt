/*
 * Produces the relative day label shown on each notification row, using string and plural
 * resources.
 */
package com.zaltelor.mobile.notification_hub.feature.view.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.notifications.hub.R
import java.util.concurrent.TimeUnit

/**
 * Turns a notification's creation time (milliseconds since the epoch) into its label: "Today",
 * "Yesterday" or how many days ago, counted in whole days before now.
 */
class TimestampParser(private val resourceProvider: ResourceProvider) {
    /**
     * Elapsed days are truncated, so 47 hours gives 1, Yesterday. A future time is clamped to 0,
     * Today. Five days uses the plural with 5 as both count and argument.
     */
    fun parse(createdAt: Long): String =
        when (val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - createdAt).coerceAtLeast(0).toInt()) {
            0 -> resourceProvider.getString(R.string.notification_hub_created_today)
            1 -> resourceProvider.getString(R.string.notification_hub_created_yesterday)
            else -> resourceProvider.getQuantityString(R.plurals.notification_hub_created_days_ago, days, days)
        }
}
