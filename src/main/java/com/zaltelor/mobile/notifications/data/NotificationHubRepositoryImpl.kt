/*
 * Wraps the API so both calls subscribe on the io scheduler and return unwrapped values instead of
 * DTO envelopes. The new-notifications check is built once, lazily, and shared, so concurrent
 * subscribers wait on one request.
 */
package com.zaltelor.mobile.notifications.data

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.notifications.data.dto.HasNewNotificationsDto
import com.zaltelor.mobile.notifications.data.dto.NotificationDto
import com.zaltelor.mobile.notifications.data.dto.NotificationsDto
import io.reactivex.Observable
import io.reactivex.Single

class NotificationHubRepositoryImpl(
    private val notificationHubApi: NotificationHubApi,
    private val schedulerProvider: SchedulerProvider
) : NotificationHubRepository {

    // One shared request stream, created on first use
    private val hasNewNotificationsCache =
            lazy {
                // defer postpones the API call until subscription; with share(), a subscription
                // after the previous one finished triggers a fresh request rather than replaying
                // the old result.
                Single.defer { notificationHubApi.hasNewNotifications() }
                        .map(HasNewNotificationsDto::hasNewNotification)
                        .subscribeOn(schedulerProvider.io())
                        .toObservable()
                        .share()
            }

    override fun hasNewNotifications(): Observable<Boolean> =
            sharedHasNewNotifications()

    override fun getNotifications(): Single<List<NotificationDto>> =
            notificationHubApi.getNotifications()
                    .map(NotificationsDto::notifications)
                    .subscribeOn(schedulerProvider.io())

    private fun sharedHasNewNotifications(): Observable<Boolean> =
            hasNewNotificationsCache.value
}
