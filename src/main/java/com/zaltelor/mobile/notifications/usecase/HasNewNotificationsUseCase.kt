/*
 * Use case contract for a stream telling whether new notifications exist.
 */
package com.zaltelor.mobile.notifications.usecase

import io.reactivex.Observable

interface HasNewNotificationsUseCase {
    fun execute(): Observable<Boolean>
}
