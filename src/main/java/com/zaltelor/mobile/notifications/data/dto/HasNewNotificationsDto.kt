/*
 * Gson envelope for the hasNew endpoint, holding one boolean.
 */
package com.zaltelor.mobile.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class HasNewNotificationsDto(
    @SerializedName("hasNew") val hasNewNotification: Boolean
)
