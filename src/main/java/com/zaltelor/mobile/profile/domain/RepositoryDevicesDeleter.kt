/*
 * Calls deleteOtherDevices on the settings data source and discards the emitted value, exposing
 * only completion or error.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import io.reactivex.Completable

class RepositoryDevicesDeleter(
    private val profileRepository: ProfileSettingsDataSource
) : DevicesDeleter {
    override fun deleteDevices(): Completable =
        profileRepository
            .deleteOtherDevices()
            .ignoreElement()
}
