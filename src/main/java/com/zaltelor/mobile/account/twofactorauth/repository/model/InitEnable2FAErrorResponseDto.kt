/*
 * Init-enable failure payload, a Throwable so it can be thrown or returned as a failure. Unlike
 * the enable error, it has no attempts-remaining field.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class InitEnable2FAErrorResponseDto(
    @SerializedName("error")
    val error: InitEnable2FAErrorDto?,
    @SerializedName("cool_down_seconds")
    val coolDownSeconds: Int?,
    @SerializedName("2fa_type")
    val type: TwoFactorAuthenticationTypeDto?,
    @SerializedName("2fa_hint")
    val hint: String?,
) : Throwable()
