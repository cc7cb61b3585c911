/*
 * Domain notification given to callers; message holds the DTO description and is nullable.
 */
package com.zaltelor.mobile.notifications.usecase.model

data class NotificationData(
    val id: String,
    val title: String,
    val message: String?,
    val destinationUrl: String,
    val createdAt: Long,
    val isNew: Boolean
)
