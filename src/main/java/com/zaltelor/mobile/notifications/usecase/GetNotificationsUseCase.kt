/*
 * Use case contract returning notifications as domain NotificationData values.
 */
package com.zaltelor.mobile.notifications.usecase

import com.zaltelor.mobile.notifications.usecase.model.NotificationData
import io.reactivex.Single

interface GetNotificationsUseCase {
    fun execute(): Single<List<NotificationData>>
}
