/*
 * Answers whether notifications are enabled: areNotificationsEnabled runs when
 * observeNotificationsEnabled is called, not on subscription, and toRxSingle wraps that Boolean.
 */
package com.zaltelor.mobile.notifications.status

import androidx.core.app.NotificationManagerCompat
import com.zaltelor.mobile.core.binding.toRxSingle
import io.reactivex.Single

class NotificationStatusImpl(private val notificationManagerCompat: NotificationManagerCompat) : NotificationStatus {
    override fun observeNotificationsEnabled(): Single<Boolean> {
        return notificationManagerCompat.areNotificationsEnabled().toRxSingle()
    }
}
