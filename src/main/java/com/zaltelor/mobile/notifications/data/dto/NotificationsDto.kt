/*
 * Gson envelope; the repository unwraps it to its notifications list.
 */
package com.zaltelor.mobile.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class NotificationsDto(
    @SerializedName("notifications") val notifications: List<NotificationDto>
)
