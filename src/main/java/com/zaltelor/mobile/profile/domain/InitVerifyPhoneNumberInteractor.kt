/*
 * Starts phone number verification. The country code and number go into a PhoneNumberDto,
 * initVerifyPhoneNumber is called on the profile settings data source, and
 * InitVerifyPhoneNumberMapper turns the response into InitVerifyPhoneNumberData. The class
 * implements ProfileStatusProvider, so calling getProfileStatus is what starts verification.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.verification.InitVerifyPhoneNumberData
import com.zaltelor.mobile.profile.repository.model.PhoneNumberDto
import io.reactivex.Single

class InitVerifyPhoneNumberInteractor(
    private val profileRepository: ProfileSettingsDataSource,
    private val schedulerProvider: SchedulerProvider,
) : ProfileStatusProvider {

    override fun getProfileStatus(countryCode: String, phoneNumber: String): Single<InitVerifyPhoneNumberData> {
        val phoneNumberDto = PhoneNumberDto(countryCode, phoneNumber)
        // observeOn moves the mapping step onto the computation scheduler after the repository
        // emits.
        return profileRepository.initVerifyPhoneNumber(phoneNumberDto)
            .observeOn(schedulerProvider.computation())
            .map(InitVerifyPhoneNumberMapper)
    }

}
