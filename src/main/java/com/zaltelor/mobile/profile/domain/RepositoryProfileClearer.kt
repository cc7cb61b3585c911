/*
 * Implements execute by calling deleteAccount on the settings data source and returning its
 * Completable.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import io.reactivex.Completable

class RepositoryProfileClearer(
    private val profileRepository: ProfileSettingsDataSource
) : ProfileClearer {
    override fun execute(): Completable = profileRepository.deleteAccount()
}
