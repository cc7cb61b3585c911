/*
 * Forwards each settings call to the device API on the IO scheduler and returns the API's Rx type
 * unchanged, except for changePassword. For that call, the body of an HTTP 400 error is read and
 * parsed with Gson into the error response shape, and its first error item becomes the failure;
 * any other error passes through. A body that Gson cannot parse is reported to the crash reporter
 * as a non-fatal, and then the original error is emitted.
 */
package com.zaltelor.mobile.profile.data

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.toErrorCompletable
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.api.ProfileDeviceApi
import com.zaltelor.mobile.profile.repository.model.AddPhoneNumberResponseDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordErrorItemResponseDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordErrorResponseDto
import com.zaltelor.mobile.profile.repository.model.DeleteDevicesDto
import com.zaltelor.mobile.profile.repository.model.DeviceDto
import com.zaltelor.mobile.profile.repository.model.EmailVerificationRequestDto
import com.zaltelor.mobile.profile.repository.model.InitVerifyPhoneNumberResponseDto
import com.zaltelor.mobile.profile.repository.model.PhoneNumberCodeDto
import com.zaltelor.mobile.profile.repository.model.PhoneNumberDto
import com.zaltelor.mobile.profile.repository.model.VerifyPhoneNumberResponseDto

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

/**
 * gson parses change-password error bodies, and devAnalytics receives only parse failures.
 */
class ProfileSettingsRepositoryImpl(
    private val schedulerProvider: SchedulerProvider,
    private val profileApi: ProfileDeviceApi,
    private val devAnalytics: CrashReporter,
    private val gson: Gson,
) : ProfileSettingsDataSource {

    /**
     * Like every method here, this one subscribes on schedulerProvider.io() and applies no
     * observeOn, so callers choose the thread they observe on.
     */
    override fun getDevices(): Single<List<DeviceDto>> {
        return profileApi.getDevices()
            .subscribeOn(schedulerProvider.io())
    }

    override fun deleteDevice(deviceId: String): Single<DeleteDevicesDto> {
        return profileApi.deleteDevice(deviceId)
            .subscribeOn(schedulerProvider.io())
    }

    override fun deleteOtherDevices(): Single<DeleteDevicesDto> {
        return profileApi.deleteOtherDevices()
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * The error mapping wraps the whole request. For example, a 400 whose body lists two errors
     * fails with the first item. A 401 fails with the original HttpException, and so does a 400
     * with an empty body or an empty errors list.
     */
    override fun changePassword(changePasswordDto: ChangePasswordDto): Completable {
        return profileApi.changePassword(changePasswordDto)
            .subscribeOn(schedulerProvider.io())
            .mapChangePasswordException()
    }

    override fun resendEmailVerification(emailVerification: EmailVerificationRequestDto): Completable {
        return profileApi.resendEmailVerification(emailVerification)
            .subscribeOn(schedulerProvider.io())
    }

    override fun initVerifyPhoneNumber(phoneNumberDto: PhoneNumberDto): Single<InitVerifyPhoneNumberResponseDto> {
        return profileApi.initVerifyPhoneNumber(phoneNumberDto)
            .subscribeOn(schedulerProvider.io())
    }

    override fun verifyPhoneNumber(phoneNumberCodeDto: PhoneNumberCodeDto): Single<VerifyPhoneNumberResponseDto> {
        return profileApi.verifyPhoneNumber(phoneNumberCodeDto)
            .subscribeOn(schedulerProvider.io())
    }

    override fun addPhoneNumber(phoneNumberDto: PhoneNumberDto): Single<AddPhoneNumberResponseDto> {
        return profileApi.addPhoneNumber(phoneNumberDto)
            .subscribeOn(schedulerProvider.io())
    }

    override fun removePhoneNumber(phoneNumberDto: PhoneNumberDto): Completable {
        return profileApi.removePhoneNumber(phoneNumberDto)
            .subscribeOn(schedulerProvider.io())
    }

    override fun deleteAccount(): Completable {
        return profileApi.deleteProfile()
            .subscribeOn(schedulerProvider.io())
    }

    // A 400 response carries a parsable error item, which replaces the original exception.
    private fun Completable.mapChangePasswordException(): Completable =
        onErrorResumeNext { throwable ->
            (throwable as? HttpException)
                ?.takeIf { it.code() == 400 }
                ?.response()
                ?.errorBody()
                ?.string()
                ?.let { parseChangePasswordError(it) }
                ?.let { it.toErrorCompletable() }
                ?: throwable.toErrorCompletable()
        }

    /**
     * Returns null in three cases: when Gson throws (after a non-fatal is reported), when the body
     * is empty (Gson returns null for it without throwing), or when errors is null or empty. The
     * caller then falls back to the original error.
     */
    private fun parseChangePasswordError(body: String): ChangePasswordErrorItemResponseDto? {
        return runCatching { gson.fromJson(body, ChangePasswordErrorResponseDto::class.java) }
            .onFailure { devAnalytics.recordNonFatal(createParseErrorException(body, it)) }
            .getOrNull()
            ?.errors
            ?.firstOrNull()
    }

    /**
     * The message embeds the full raw body so the report shows what failed to parse, and initCause
     * attaches the Gson failure as its cause.
     */
    private fun createParseErrorException(body: String, throwable: Throwable): Throwable {
        return ProfileRepositoryParseErrorException("Could not parse error body: $body").also { exception ->
            exception.initCause(throwable)
        }
    }
}
