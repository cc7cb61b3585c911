/*
 * Declares the account settings operations: listing and removing devices, changing the password,
 * resending email verification, verifying, adding and removing a phone number, and deleting the
 * account. Single results carry a response body, while Completable results signal only success or
 * failure.
 */
package com.zaltelor.mobile.profile.data

import com.zaltelor.mobile.profile.repository.model.AddPhoneNumberResponseDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordDto
import com.zaltelor.mobile.profile.repository.model.DeleteDevicesDto
import com.zaltelor.mobile.profile.repository.model.DeviceDto
import com.zaltelor.mobile.profile.repository.model.EmailVerificationRequestDto
import com.zaltelor.mobile.profile.repository.model.InitVerifyPhoneNumberResponseDto
import com.zaltelor.mobile.profile.repository.model.PhoneNumberCodeDto
import com.zaltelor.mobile.profile.repository.model.PhoneNumberDto
import com.zaltelor.mobile.profile.repository.model.VerifyPhoneNumberResponseDto

import io.reactivex.Completable
import io.reactivex.Single

interface ProfileSettingsDataSource {

    fun getDevices(): Single<List<DeviceDto>>

    /**
     * ProfileSettingsRepositoryImpl passes deviceId to the API unchanged.
     */
    fun deleteDevice(deviceId: String): Single<DeleteDevicesDto>

    fun deleteOtherDevices(): Single<DeleteDevicesDto>

    /**
     * In ProfileSettingsRepositoryImpl, a 400 failure surfaces as the first parsed error item
     * rather than as the HTTP exception.
     */
    fun changePassword(changePasswordDto: ChangePasswordDto): Completable

    fun resendEmailVerification(emailVerification: EmailVerificationRequestDto): Completable

    fun initVerifyPhoneNumber(phoneNumberDto: PhoneNumberDto): Single<InitVerifyPhoneNumberResponseDto>

    fun verifyPhoneNumber(phoneNumberCodeDto: PhoneNumberCodeDto): Single<VerifyPhoneNumberResponseDto>

    fun addPhoneNumber(phoneNumberDto: PhoneNumberDto): Single<AddPhoneNumberResponseDto>

    fun removePhoneNumber(phoneNumberDto: PhoneNumberDto): Completable

    fun deleteAccount(): Completable
}
