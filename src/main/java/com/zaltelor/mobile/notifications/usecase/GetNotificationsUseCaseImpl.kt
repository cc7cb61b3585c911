/*
 * Fetches notifications through the repository and converts the whole list in one mapper call;
 * repository errors reach the subscriber unmapped, and an empty list yields an empty result.
 */
package com.zaltelor.mobile.notifications.usecase

import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import com.zaltelor.mobile.notifications.usecase.mapper.NotificationDtoMapper
import com.zaltelor.mobile.notifications.usecase.model.NotificationData
import io.reactivex.Single

class GetNotificationsUseCaseImpl(
    private val notificationHubRepository: NotificationHubRepository,
    private val mapper: NotificationDtoMapper
) : GetNotificationsUseCase {

    override fun execute(): Single<List<NotificationData>> =
            notificationHubRepository.getNotifications()
                    .map { mapper.mapNotification(it) }
}
