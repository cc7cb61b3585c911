/*
 * Inputs for the icon-viewed event: whether a badge showed, the screen name and whether the
 * response succeeded.
 */
package com.zaltelor.mobile.notification_hub.analytics

data class NotificationIconAnalytics(
    val hasBadge: Boolean,
    val screenName: String,
    val responseSuccess: Boolean
)
