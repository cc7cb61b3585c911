/*
 * Deletes one device through the settings data source and drops the Single's value, so callers see
 * only completion or error.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import io.reactivex.Completable

class RepositoryDeviceDeleter(
    private val profileRepository: ProfileSettingsDataSource
) : DeviceDeleter {
    override fun deleteDevice(deviceId: String): Completable =
        profileRepository
            .deleteDevice(deviceId)
            .ignoreElement()
}
