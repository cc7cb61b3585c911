/*
 * Converts notification DTOs to domain models field by field, with the DTO description landing in
 * message; the list form keeps order and maps empty to empty.
 */
package com.zaltelor.mobile.notifications.usecase.mapper

import com.zaltelor.mobile.notifications.data.dto.NotificationDto
import com.zaltelor.mobile.notifications.usecase.model.NotificationData

class NotificationDtoMapper {

    fun mapNotificationDto(dto: NotificationDto): NotificationData =
            with(dto) {
                NotificationData(id, title, description, destinationUrl, createdAt, isNew)
            }

    fun mapNotification(dto: List<NotificationDto>): List<NotificationData> =
            dto.map(this::mapNotificationDto)
}
