package com.zaltelor.mobile.notifications.status

import io.reactivex.Single

/**
 * Exposes whether the user allows notifications from this app, as a single emission of type Single.
 */
interface NotificationStatus {
    fun observeNotificationsEnabled(): Single<Boolean>
}
