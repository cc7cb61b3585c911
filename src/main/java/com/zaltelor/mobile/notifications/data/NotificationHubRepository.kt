/*
 * Contract for the use cases: an Observable flag for new notifications and a one-shot list fetch.
 */
package com.zaltelor.mobile.notifications.data

import com.zaltelor.mobile.notifications.data.dto.NotificationDto
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationHubRepository {
    fun hasNewNotifications(): Observable<Boolean>

    fun getNotifications(): Single<List<NotificationDto>>
}
