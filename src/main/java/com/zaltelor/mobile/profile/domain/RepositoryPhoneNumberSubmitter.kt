/*
 * Packs code and number into a PhoneNumberDto, hands it to removePhoneNumber on the settings data
 * source and returns that Completable unchanged.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.repository.model.PhoneNumberDto
import io.reactivex.Completable

class RepositoryPhoneNumberSubmitter(
    private val profileRepository: ProfileSettingsDataSource
) : PhoneNumberSubmitter {
    override fun submitPhoneNumber(
        code: String,
        number: String
    ): Completable {
        val dto = PhoneNumberDto(code, number)
        return profileRepository.removePhoneNumber(dto)
    }
}
