/*
 * Passes straight through to the repository, so callers get its shared, lazily built
 * new-notifications stream.
 */
package com.zaltelor.mobile.notifications.usecase

import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import io.reactivex.Observable

class HasNewNotificationsUseCaseImpl(
    private val notificationHubRepository: NotificationHubRepository
) : HasNewNotificationsUseCase {

    override fun execute(): Observable<Boolean> =
            notificationHubRepository.hasNewNotifications()
}
