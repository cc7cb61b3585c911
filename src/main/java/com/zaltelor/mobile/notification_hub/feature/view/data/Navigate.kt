package com.zaltelor.mobile.notification_hub.feature.view.data

/** Navigate to the destination of the given notification. */
internal data class Navigate(
    val notificationId: String,
    val destinationUrl: String
) : NavigationEvent()
