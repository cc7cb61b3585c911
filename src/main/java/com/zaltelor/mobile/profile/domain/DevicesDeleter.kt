/*
 * Contract for deleting devices in one call with no id, signalled by a Completable.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface DevicesDeleter {
    fun deleteDevices(): Completable
}
