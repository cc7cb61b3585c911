/*
 * Retrofit endpoints for listing and deleting devices, resending email verification, adding,
 * verifying and removing a phone number, changing the password and deleting the profile. Paths
 * that start with "/" resolve from the host root and ignore any path in the base URL.
 * changePassword has no leading slash, so it resolves under the base URL's path.
 */
package com.zaltelor.mobile.profile.api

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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileDeviceApi {

    @GET("/mob/v1/profile/devices")
    fun getDevices(): Single<List<DeviceDto>>

    @POST("/mob/v1/profile/resend-email-verification")
    fun resendEmailVerification(@Body requestDto: EmailVerificationRequestDto): Completable

    @DELETE("/mob/v1/profile/devices/deleteOtherDevices")
    fun deleteOtherDevices(): Single<DeleteDevicesDto>

    @DELETE("/mob/v1/profile/devices")
    fun deleteDevice(@Query("deviceId") deviceId: String): Single<DeleteDevicesDto>

    @POST("/mob/v1/profile/add-phone-number")
    fun addPhoneNumber(@Body phoneNumber: PhoneNumberDto): Single<AddPhoneNumberResponseDto>

    @POST("/mob/v1/profile/init-verify-phone-number")
    fun initVerifyPhoneNumber(
        @Body phoneNumber: PhoneNumberDto
    ): Single<InitVerifyPhoneNumberResponseDto>

    @POST("/mob/v1/profile/verify-phone-number")
    fun verifyPhoneNumber(@Body phoneNumberCode: PhoneNumberCodeDto): Single<VerifyPhoneNumberResponseDto>

    @POST("/mob/v1/profile/remove-phone-number")
    fun removePhoneNumber(@Body phoneNumberCode: PhoneNumberDto): Completable

    @POST("mob/v1/session/password")
    fun changePassword(@Body changePasswordDto: ChangePasswordDto): Completable

    @DELETE("/mob/v1/profile/")
    fun deleteProfile(): Completable
}
