/*
 * Contract for removing one device by its id, completing when done.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface DeviceDeleter {
    fun deleteDevice(deviceId: String): Completable
}
