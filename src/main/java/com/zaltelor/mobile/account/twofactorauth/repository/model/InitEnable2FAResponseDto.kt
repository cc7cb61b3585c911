/*
 * Init-enable success payload: the "2fa_state" value that Enable2FARequestDto also sends, a
 * non-null cooldown, and an optional hint, QR code, secret and app URI. The app URI is mapped from
 * "2fa_app_uri" into redirectUrl.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class InitEnable2FAResponseDto(
    @SerializedName("2fa_type")
    val type: TwoFactorAuthenticationTypeDto?,
    @SerializedName("2fa_hint")
    val hint: String?,
    @SerializedName("2fa_state")
    val state: String,
    @SerializedName("cool_down_seconds")
    val coolDownSeconds: Int,
    @SerializedName("qrcode")
    val qrcode: String?,
    @SerializedName("secret")
    val secret: String?,
    @SerializedName("2fa_app_uri")
    val redirectUrl: String?,
)
