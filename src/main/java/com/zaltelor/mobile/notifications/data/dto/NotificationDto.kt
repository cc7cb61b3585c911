/*
 * One notification as Gson reads it from the list endpoint; the mapper copies every field into
 * NotificationData.
 */
package com.zaltelor.mobile.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("destinationUrl") val destinationUrl: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("isNew") val isNew: Boolean
)
