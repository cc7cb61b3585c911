package com.zaltelor.mobile.notifications.status

import j.b.y

/**
 * Exposes whether the user allows notifications from this app, as a single emission of type y.
 */
interface NotificationStatus {
    fun observeNotificationsEnabled(): y<Boolean>
}
