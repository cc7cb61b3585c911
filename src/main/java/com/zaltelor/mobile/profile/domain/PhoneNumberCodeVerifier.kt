/*
 * Sends a verification code, country code and number to the settings data source and maps a
 * successful response to the number of attempts remaining. The request is subscribed on the
 * computation scheduler. HTTP 404 and 409 failures become PhoneNotFoundException and
 * InvalidVerificationCodeException, each carrying attemptsRemaining, which Gson parses from the
 * error body. Every other error passes through unchanged.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.verification.InvalidVerificationCodeException
import com.zaltelor.mobile.profile.domain.verification.PhoneNotFoundException
import com.zaltelor.mobile.profile.domain.verification.VerifyPhoneNumberData
import com.zaltelor.mobile.profile.repository.model.PhoneNumberCodeDto
import com.zaltelor.mobile.profile.repository.model.VerifyPhoneNumberResponseDto
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

class PhoneNumberCodeVerifier(
    private val profileRepository: ProfileSettingsDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : PhoneNumberVerifier {
    override fun verifyPhoneNumber(
        code: String,
        countryCode: String,
        phoneNumber: String
    ): Single<VerifyPhoneNumberData> {
        // The DTO takes country code, number and code, in that order, unlike this method's
        // parameter order.
        val dto = PhoneNumberCodeDto(countryCode, phoneNumber, code)
        return profileRepository
            .verifyPhoneNumber(dto)
            .subscribeOn(schedulerProvider.computation())
            .map(VerifyResponseMapper)
            // Status codes 404 (phone number not found) and 409 (invalid verification code)
            // are mapped to domain exceptions carrying the attempts remaining from the error body
            .onErrorResumeNext { error ->
                val httpException = error as? HttpException ?: return@onErrorResumeNext Single.error(error)
                // Any status other than 404 or 409 is passed on as is, and so is any non-HTTP
                // error caught just above.
                if (httpException.code() != notFoundStatusCode && httpException.code() != conflictStatusCode) {
                    return@onErrorResumeNext Single.error(error)
                }
                // Reads the raw error body; for example, a 409 whose body holds attemptsRemaining
                // 2 becomes InvalidVerificationCodeException(2).
                val payload = httpException.response()?.errorBody()?.string()
                val responseDto = gson.fromJson(payload, VerifyPhoneNumberResponseDto::class.java)
                val attemptsRemaining = responseDto.attemptsRemaining
                val exceptionToMap =
                    when (httpException.code()) {
                        notFoundStatusCode -> PhoneNotFoundException(attemptsRemaining)
                        conflictStatusCode -> InvalidVerificationCodeException(attemptsRemaining)
                        else -> null
                    }
                // The else branch can't be reached after the earlier status check, so the original
                // error is only a fallback here.
                Single.error(exceptionToMap ?: error)
            }
    }

    /**
     * These codes are compared with HttpException.code(); they are declared after the method but
     * set at construction, before any call.
     */
    private val notFoundStatusCode = 404
    private val conflictStatusCode = 409

    /**
     * Stateless mapper that keeps only attemptsRemaining from a successful response.
     */
    private object VerifyResponseMapper : Function<VerifyPhoneNumberResponseDto, VerifyPhoneNumberData> {
        override fun apply(responseDto: VerifyPhoneNumberResponseDto): VerifyPhoneNumberData {
            return VerifyPhoneNumberData(
                attemptsRemaining = responseDto.attemptsRemaining
            )
        }
    }
}
