/*
 * Declares the conversions from repository DTOs to domain objects: one for a successful init
 * response and two for the typed error bodies of the init and enable calls, which
 * TwoFactorAuthImpl raises as errors.
 */
package com.zaltelor.mobile.twofactor.errors

import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAErrorResponseData
import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAResponseData
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAResponseDto

internal interface TwoFactorAuthMapper {

    fun dtoToInitEnable2FAResponseData(dto: InitEnable2FAResponseDto): InitEnable2FAResponseData

    fun dtoToInitEnable2FAErrorData(dto: InitEnable2FAErrorResponseDto): InitEnable2FAErrorResponseData

    fun dtoToEnable2FAErrorData(dto: Enable2FAErrorResponseDto): Enable2FAErrorResponseData
}
