/*
 * Wraps the Retrofit API so that each two-factor request subscribes on the IO scheduler. For the
 * init and enable calls, an HTTP 400 body is parsed with Gson into the matching error DTO, and
 * that DTO is emitted as the Single's error. If parsing fails, the failure is wrapped, reported as
 * non-fatal, and the original HttpException is emitted instead. disable2FA has no error mapping.
 */
package com.zaltelor.mobile.twofactorauth.repository.remote

import com.zaltelor.mobile.account.twofactorauth.repository.model.Disable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Disable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAResponseDto
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.Single
import retrofit2.HttpException

internal class TwoFactorAuthRepositoryImpl(
    private val authenticationApi: AuthenticationApi,
    private val schedulerProvider: SchedulerProvider,
    private val devAnalytics: CrashReporter,
    private val gson: Gson
) : TwoFactorAuthRepository {
    override fun disable2FA(): Single<Disable2FAResponseDto> {
        // Disable2FARequestDto is passed as a value, so one shared object is sent on every call.
        return authenticationApi.disable2FA(Disable2FARequestDto)
            .subscribeOn(schedulerProvider.io())
    }

    override fun initEnable2FA(requestDto: InitEnable2FARequestDto): Single<InitEnable2FAResponseDto> {
        return authenticationApi.initEnable2FA(requestDto).subscribeOn(schedulerProvider.io())
            .onErrorResumeNext { mapInitEnable2FAException(it) }
    }

    override fun enable2FA(requestDto: Enable2FARequestDto): Single<Enable2FAResponseDto> {
        return authenticationApi.enable2FA(requestDto)
            .subscribeOn(schedulerProvider.io())
            .onErrorResumeNext { mapEnable2FAException(it) }
    }

    // A 400 response is replaced by its parsed error body when that can be read
    private fun mapEnable2FAException(throwable: Throwable): Single<Enable2FAResponseDto> {
        // Only status 400 is mapped; a 500 response or a network error, for example, passes
        // through unchanged.
        val result = if (throwable is HttpException && throwable.code() == 400) {
            // string() consumes the response body stream, so it is read only once, here.
            val errorBody = throwable.response()?.errorBody()?.string()

            // A missing body or a failed parse falls back to the original exception; a parsed DTO
            // becomes the error itself, so the DTO types must be Throwables.
            errorBody?.let { parseEnable2FAErrorBody(it) ?: throwable } ?: throwable
        } else {
            throwable
        }

        return Single.error(result)
    }

    private fun mapInitEnable2FAException(throwable: Throwable): Single<InitEnable2FAResponseDto> {
        val result = if (throwable is HttpException && throwable.code() == 400) {
            val errorBody = throwable.response()?.errorBody()?.string()

            errorBody?.let { parseInitEnable2FAErrorBody(it) ?: throwable } ?: throwable
        } else {
            throwable
        }

        return Single.error(result)
    }

    private fun parseInitEnable2FAErrorBody(responseBody: String): InitEnable2FAErrorResponseDto? {
        // recoverCatching rethrows the Gson failure wrapped with the raw body; onFailure reports
        // it, and getOrNull hands null back to the caller.
        return runCatching {
            gson.fromJson(
                responseBody,
                InitEnable2FAErrorResponseDto::class.java
            )
        }
            .recoverCatching { throwable -> throw wrapParseError(responseBody, throwable) }
            .onFailure {
                devAnalytics.recordNonFatal(it)
            }
            .getOrNull()
    }

    private fun parseEnable2FAErrorBody(responseBody: String): Enable2FAErrorResponseDto? {
        return runCatching {
            gson.fromJson(responseBody, Enable2FAErrorResponseDto::class.java)
        }
            .recoverCatching { throwable -> throw wrapParseError(responseBody, throwable) }
            .onFailure {
                devAnalytics.recordNonFatal(it)
            }
            .getOrNull()
    }

    /**
     * Keeps the Gson error as the cause, so a report shows both the raw body and the original
     * stack.
     */
    private fun wrapParseError(responseBody: String, cause: Throwable): Throwable {
        val wrapped = TwoFactorAuthenticationRepositoryParseErrorException(
            message = "Could not parse error body: $responseBody"
        )
        wrapped.initCause(cause)
        return wrapped
    }
}
