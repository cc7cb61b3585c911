/*
 * Error payload of the enable step, which extends Throwable so it can travel as a failure. Every
 * field is nullable: the error code, the cooldown, the remaining attempts, the method type and the
 * hint.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class Enable2FAErrorResponseDto(
    @SerializedName("error")
    val error: Enable2FAErrorDto?,
    @SerializedName("cool_down_seconds")
    val coolDownSeconds: Int?,
    @SerializedName("attempts_remaining")
    val attemptsRemaining: Int?,
    @SerializedName("2fa_type")
    val type: TwoFactorAuthenticationTypeDto?,
    @SerializedName("2fa_hint")
    val hint: String?,
) : Throwable()
