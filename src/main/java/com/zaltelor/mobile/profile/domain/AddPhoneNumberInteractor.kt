/*
 * Adds a phone number. The country code and number go into a PhoneNumberDto, which is sent through
 * the profile settings data source, and the response is mapped to AddPhoneNumberData by
 * AddPhoneNumberMapper.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.verification.AddPhoneNumberData
import com.zaltelor.mobile.profile.repository.model.PhoneNumberDto
import io.reactivex.Single

class AddPhoneNumberInteractor(
    private val profileRepository: ProfileSettingsDataSource,
    private val schedulerProvider: SchedulerProvider,
) : AddPhoneNumberUseCase {

    override fun addPhoneNumber(countryCode: String, phoneNumber: String): Single<AddPhoneNumberData> {
        val phoneNumberDto = PhoneNumberDto(countryCode, phoneNumber)
        // observeOn moves the mapping step and everything downstream onto the computation
        // scheduler once the repository emits.
        return profileRepository.addPhoneNumber(phoneNumberDto)
            .observeOn(schedulerProvider.computation())
            .map(AddPhoneNumberMapper)
    }
}
