/*
 * Converts two-factor repository DTOs to domain data by copying fields across and translating DTO
 * error codes into the domain code enums through two private when lookups. Each error code maps
 * one to one to its domain counterpart, and a missing code maps to Unknown.
 */
package com.zaltelor.mobile.twofactor.errors

import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorCode
import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAResponseData
import com.zaltelor.mobile.account.twofactorauth.model.InitErrorCode
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAResponseDto

internal class TwoFactorAuthMapperImpl : TwoFactorAuthMapper {

    /**
     * The when is used as an expression, so it must cover every DTO value; adding a DTO error
     * value without a branch here stops compilation.
     */
    private fun toEnable2FAErrorType(errorCode: Enable2FAErrorDto?) = when (errorCode) {
        // A null error code becomes Unknown rather than throwing.
        null -> Enable2FAErrorCode.Unknown
        Enable2FAErrorDto.TempLocked -> Enable2FAErrorCode.TempLocked
        Enable2FAErrorDto.InvalidCode -> Enable2FAErrorCode.InvalidCode
        Enable2FAErrorDto.GeneralError -> Enable2FAErrorCode.GeneralError
    }

    /**
     * Init errors use their own code set, six named values plus Unknown for null, and follow the
     * same exhaustive rule.
     */
    private fun toInitEnable2FAErrorType(errorCode: InitEnable2FAErrorDto?) = when (errorCode) {
        null -> InitErrorCode.Unknown
        InitEnable2FAErrorDto.RequestTooSoon -> InitErrorCode.RequestTooSoon
        InitEnable2FAErrorDto.TempLocked -> InitErrorCode.TempLocked
        InitEnable2FAErrorDto.TooManyRequests -> InitErrorCode.TooManyRequests
        InitEnable2FAErrorDto.ChannelRejected -> InitErrorCode.ChannelRejected
        InitEnable2FAErrorDto.NotAllowed -> InitErrorCode.NotAllowed
        InitEnable2FAErrorDto.RequestFailure -> InitErrorCode.RequestFailure
    }

    /**
     * The arguments are positional, so their order must match the domain constructor's parameter
     * order; swapping two fields of the same type would still compile.
     */
    override fun dtoToInitEnable2FAResponseData(dto: InitEnable2FAResponseDto): InitEnable2FAResponseData =
        InitEnable2FAResponseData(
            dto.hint,
            dto.state,
            dto.coolDownSeconds,
            dto.qrcode,
            dto.secret,
            dto.redirectUrl
        )

    override fun dtoToInitEnable2FAErrorData(dto: InitEnable2FAErrorResponseDto): InitEnable2FAErrorResponseData =
        InitEnable2FAErrorResponseData(
            toInitEnable2FAErrorType(dto.error),
            dto.coolDownSeconds,
            dto.hint
        )

    /**
     * Unlike the init error, the enable error also carries attemptsRemaining, passed just before
     * the hint.
     */
    override fun dtoToEnable2FAErrorData(dto: Enable2FAErrorResponseDto): Enable2FAErrorResponseData =
        Enable2FAErrorResponseData(
            toEnable2FAErrorType(dto.error),
            dto.coolDownSeconds,
            dto.attemptsRemaining,
            dto.hint
        )
}
