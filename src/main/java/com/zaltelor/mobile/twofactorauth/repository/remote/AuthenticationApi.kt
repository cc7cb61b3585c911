/*
 * Declares three Retrofit POST calls that start, confirm and disable two-factor authentication,
 * each sending its DTO as the request body and returning an RxJava Single.
 * TwoFactorAuthRepositoryImpl calls them and adds scheduling and error mapping.
 */
package com.zaltelor.mobile.twofactorauth.repository.remote

import com.zaltelor.mobile.account.twofactorauth.repository.model.Disable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Disable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthenticationApi {

    /**
     * The start step uses a different path prefix from the other two calls.
     */
    @POST("/mob/v1/mobile/session/init-enable-2fa")
    fun initEnable2FA(@Body requestDto: InitEnable2FARequestDto): Single<InitEnable2FAResponseDto>

    @POST("/mob/v2/session/enable-2fa")
    fun enable2FA(@Body requestDto: Enable2FARequestDto): Single<Enable2FAResponseDto>

    @POST("/mob/v2/session/disable-2fa")
    fun disable2FA(@Body requestDto: Disable2FARequestDto): Single<Disable2FAResponseDto>
}
