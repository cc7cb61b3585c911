/*
 * Puts the two-factor network calls behind Singles, so callers depend on this contract rather than
 * on AuthenticationApi. disable2FA takes no argument because the implementation sends a fixed
 * request object.
 */
package com.zaltelor.mobile.twofactorauth.repository.remote

import com.zaltelor.mobile.account.twofactorauth.repository.model.Disable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAResponseDto
import io.reactivex.Single

internal interface TwoFactorAuthRepository {
    fun disable2FA(): Single<Disable2FAResponseDto>

    fun initEnable2FA(requestDto: InitEnable2FARequestDto): Single<InitEnable2FAResponseDto>

    fun enable2FA(requestDto: Enable2FARequestDto): Single<Enable2FAResponseDto>
}
