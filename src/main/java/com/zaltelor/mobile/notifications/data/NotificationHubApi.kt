/*
 * Declares the Retrofit endpoints for the notification hub: a flag for whether new notifications
 * exist and the full notification list.
 */
package com.zaltelor.mobile.notifications.data

import com.zaltelor.mobile.notifications.data.dto.HasNewNotificationsDto
import com.zaltelor.mobile.notifications.data.dto.NotificationsDto
import io.reactivex.Single
import retrofit2.http.GET

interface NotificationHubApi {
    @GET("/mob/v1/notifications/hasNew")
    fun hasNewNotifications(): Single<HasNewNotificationsDto>

    @GET("/mob/v1/mobile/notifications")
    fun getNotifications(): Single<NotificationsDto>
}
